/*
 * Hosts a child container whose content the presenter picks from the card number passed in the
 * arguments. setupContent attaches the presenter, and loadData sends it either the card number or
 * a cancel when none was given. The presenter answers through showCardNumber or showCardError, and
 * each of these swaps the child fragment in R.id.fragment_container.
 */
package seat.code.emobility.card.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.LazyBindingFragment
import databinding.FragmentCardComposerBinding
import di.injectFeature
import fragments.replace
import fragments.withArguments
import resources.R
import app.card.presentation.CardNumberPresenter as QRCardComposerPresenter

/**
 *
 * This is responsible to show the CardComposer
 *
 */
class CardComposerFragment : LazyBindingFragment<FragmentCardComposerBinding>(
    contentLayoutId = R.layout.fragment_card_composer
), QRCardComposerPresenter.CardNumberView {

    companion object {
        /**
         * The card number may be null; loadData then asks the presenter to cancel instead of
         * submitting a number.
         */
        fun newInstance(cardNumber: String?) = CardComposerFragment().withArguments(
            "extra:cardNumber" to cardNumber
        )
    }

    /**
     * Private members
     */
    private val presenter: QRCardComposerPresenter by injectFeature()

    override fun setupContent(savedInstanceState: Bundle?) {
        // The flag is true only on first creation and false when the fragment is rebuilt from
        // saved state.
        presenter.attachView(this, savedInstanceState == null)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCardComposerBinding.inflate(
            inflater,
            container,
            false
        )

    val cardNumber: String?
        get() = arguments?.getString("extra:cardNumber")


    override fun loadData() {
        cardNumber?.let { cardNumber ->
            presenter.onCardNumberEntered(cardNumber)
        } ?: run {
            presenter.onCancel()
        }

    }

    override fun showCardNumber(
        cardNumber: String
    ) {
        val containerId = R.id.fragment_container
        // The swap is skipped once the fragment is detached, since childFragmentManager needs a
        // host.
        if (isAdded) {
            childFragmentManager.replace(
                containerId,
                CardNumberFragment.newInstance(cardNumber)
            )
        }


    }

    override fun showCardError() {
        val containerId = R.id.fragment_container
        if (isAdded) {
            childFragmentManager.replace(
                containerId,
                LinkCardFragment.newInstance()
            )
        }
    }


}
