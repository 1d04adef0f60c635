/*
 * Hosts the sign-in flow in a child container that the presenter switches between
 * SignInChooserFragment and SignInFormFragment, plus a close button. Back presses, close taps and
 * state clearing all go through SignInComposerPresenter, which calls back into the View methods
 * here.
 */
package seat.code.emobility.signin.chooser.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.LazyBindingFragment
import app.ui.base.setThrottledClickListener
import navigation.BackPressHandler
import fragments.replace
import org.kodein.di.instance
import screen.closeScreen
import screen.prepareScreen
import seat.code.emobility.signin.chooser.presentation.SignInComposerPresenter
import signinbinding.SignInComposerBinding
import signinform.SignInFormFragment
import signininjection.signInDi
import signinresources.R
import state.resetState

class SignInComposerFragment : LazyBindingFragment<SignInComposerBinding>(R.layout.fragment_sign_in), SignInComposerPresenter.View, BackPressHandler {

    private val presenter: SignInComposerPresenter by signInDi.instance()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SignInComposerBinding {
        return SignInComposerBinding.inflate(inflater, container, false)
    }

    /**
     * Always returns true, so the press is treated as handled here and the presenter alone decides
     * what back does.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun showNextFragment() {
        // Replacing in R.id.container drops the chooser; the isAdded check avoids touching
        // childFragmentManager while detached.
        if (isAdded) {
            childFragmentManager.replace(R.id.container, SignInFormFragment.create())
        }
    }

    override fun close() {
        closeScreen()
    }

    override fun clearState() {
        resetState()
    }

    override fun showChooserFragment() {
        if (isAdded) {
            childFragmentManager.replace(R.id.container, SignInChooserFragment.create())
        }
    }

    override fun setupViews() {
        binding.close.setThrottledClickListener {
            presenter.onCloseClicked()
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        presenter.attachView(this, savedInstanceState == null)
    }

    /**
     * prepareScreen runs here in loadData, separate from attaching the presenter in setupContent.
     */
    override fun loadData() {
        prepareScreen()
    }

    companion object {
        fun create() = SignInComposerFragment()
    }
}
