package seat.code.emobility.signin.chooser.presentation

import app.ui.LifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import lifecycle.LifecyclePresenter

/**
 * Shows the chooser or the form as the step changes. Back leaves the form for the chooser, and
 * closes the screen from the chooser.
 */
class SignInComposerPresenter(
    private val signInStep: MutableStateFlow<SignInStep>,
) : LifecyclePresenter<SignInComposerPresenter.View>() {

    /**
     * A fresh screen starts at the chooser. A restored one keeps the fragment it shows and follows
     * only later steps.
     */
    override fun onViewBound(firstTime: Boolean) {
        if (firstTime) {
            view?.clearState()
        }
        perform {
            (if (firstTime) signInStep else signInStep.drop(1)).collect { step ->
                when (step) {
                    SignInStep.CHOOSER -> view?.showChooserFragment()
                    SignInStep.FORM -> view?.showNextFragment()
                }
            }
        }
    }

    fun onBackPressed() {
        if (signInStep.value == SignInStep.FORM) {
            signInStep.value = SignInStep.CHOOSER
        } else {
            view?.close()
        }
    }

    fun onCloseClicked() {
        view?.close()
    }

    interface View : LifecycleOwner {
        fun showNextFragment()
        fun showChooserFragment()
        fun close()
        fun clearState()
    }
}
