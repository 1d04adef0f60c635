/*
 * Shows the linked card number taken from its arguments and leaves the unlink flow to
 * UnlinkCardPresenter. The presenter reads the number through getCardNumber and calls back into
 * the view methods to open the confirmation dialog and to show or hide the error, loading,
 * progress, badge, details and confirmation views. Apart from the number in its arguments, the
 * fragment keeps no state of its own.
 */
package seat.code.emobility.card.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.card.presentation.UnlinkCardPresenter
import app.ui.base.BindingFragment
import app.ui.base.setThrottledClickListener
import databinding.FragmentCardNumberBinding
import di.injectFeature
import fragments.withArguments
import resources.R
import screen.closeScreen
import views.gone
import views.visible

/**
 * The linked card: its number, and unlinking it after a confirmation.
 */
class CardNumberFragment : BindingFragment<FragmentCardNumberBinding>(R.layout.fragment_card_number),
    UnlinkCardPresenter.UnlinkCardView {

    companion object {
        /**
         * Stores the number under "extra:cardNumber", the same key that getCardNumber reads back.
         */
        fun newInstance(cardNumber: String) = CardNumberFragment().withArguments(
            "extra:cardNumber" to cardNumber
        )
    }

    private val presenter: UnlinkCardPresenter by injectFeature()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCardNumberBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // Filled from the arguments at once, before the presenter attaches; the presenter may
        // later replace it through showCardNumber.
        binding.cardNumber.text = getCardNumber()
        binding.unlinkCardButton.setThrottledClickListener { presenter.onUnlinkCardRequested() }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // The flag is true only for a fresh creation and false when the fragment is restored from
        // saved state.
        presenter.attachView(this, savedInstanceState == null)
        // Called only on a fresh creation, so recreating the fragment after a rotation does not
        // call it a second time.
        if (savedInstanceState == null) presenter.trackCardDetailViewed()
    }

    /**
     * If the argument is missing, this gives an empty string instead of null.
     */
    override fun getCardNumber(): String = requireArguments().getString("extra:cardNumber").orEmpty()

    override fun showCardNumber(card: String) {
        binding.cardNumber.text = card
    }

    override fun showUnlinkDialog() {
        // Confirm hands the unlink to the presenter and cancel only reports the cancel; dismissing
        // the dialog any other way calls neither.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.accesscard_unlink_dialog_title)
            .setMessage(getCardNumber())
            .setPositiveButton(R.string.accesscard_unlink_dialog_confirm) { _, _ -> presenter.onUnlinkCardConfirmed() }
            .setNegativeButton(R.string.accesscard_unlink_dialog_cancel) { _, _ -> presenter.trackCancelUnlink() }
            .show()
    }

    override fun showUnlinkSuccess() {
        // Replaces the card details and the unlink button with the confirmation message.
        hideCardDetails()
        hideUnlinkButton()
        showUnlinkConfirmation()
    }

    override fun showError(message: String) {
        binding.cardError.text = message
        binding.cardError.visible()
    }

    override fun hideError() = binding.cardError.gone()
    override fun showLoading() = binding.cardLoading.visible()
    override fun hideCardDetails() = binding.cardDetails.gone()
    override fun showUnlinkConfirmation() = binding.cardUnlinkConfirmation.visible()
    override fun showUnlinkButton() = binding.unlinkCardButton.visible()
    override fun hideUnlinkButton() = binding.unlinkCardButton.gone()
    override fun showLinkedBadge() = binding.cardLinkedBadge.visible()
    override fun hideLinkedBadge() = binding.cardLinkedBadge.gone()
    override fun showProgress() = binding.cardProgress.visible()
    override fun hideProgress() = binding.cardProgress.gone()

    /**
     * Unlike the other view methods, this closes the whole screen and not just one view.
     */
    override fun close() {
        closeScreen()
    }
}
