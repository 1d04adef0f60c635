/*
 * Waits on the presenter for the outcome of a card scan while a loading icon spins. The action id
 * passed to newInstance is read back through scannedCardNumber. setupContent attaches the
 * presenter, which reports back through showCardNotFound, showNetworkError, showCardScanned,
 * showGenericError or close. The result dialogs are added to the child fragment manager. On
 * success, the dialog's button swaps this fragment's container for a CardNumberFragment; on
 * errors, it hands control back to presenter.onClose.
 */
package seat.code.emobility.card.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import app.ui.base.BindingFragment
import databinding.FragmentQrCardPollingBinding
import di.injectFeature
import dialog.ErrorDialogFragment
import fragments.FragmentTags
import fragments.replace
import fragments.withArguments
import resources.R
import app.card.presentation.QRCardPollingPresenter
import screen.closeScreen
import dialog.showErrorDialog

class QRCardPollingFragment : BindingFragment<FragmentQrCardPollingBinding>(R.layout.fragment_qr_card_polling), QRCardPollingPresenter.ScanCardView {


    private val presenter : QRCardPollingPresenter by injectFeature()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentQrCardPollingBinding {
        return FragmentQrCardPollingBinding.inflate(inflater, container, false)
    }

    private fun startRotationAnimation() {
        val rotate = RotateAnimation(
            0f, -360f, // Full 360-degree rotation in the counterclockwise (left) direction
            Animation.RELATIVE_TO_SELF, 0.5f, // Pivot on the center
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotate.duration = 1000 // Time of one rotation in milliseconds; adjust as needed
        rotate.repeatCount = Animation.INFINITE // Repeat indefinitely for continuous spin
        rotate.interpolator = LinearInterpolator() // Use linear interpolation for smooth rotation

        binding.loadingIcon.startAnimation(rotate) // Start the rotation animation on the loading icon
    }

    companion object {
        /**
         * Stores the action id under "extra:actionId", the same key scannedCardNumber reads, so
         * the two must stay in step.
         */
        fun newInstance(actionId: String) : QRCardPollingFragment {
            return QRCardPollingFragment().withArguments(
                "extra:actionId" to actionId
            )
        }
    }

    override val scannedCardNumber: String
        get() {
            // Throws IllegalArgumentException with this message when the fragment was created
            // without the argument, such as when newInstance was bypassed.
            return requireNotNull(this.arguments?.getString("extra:actionId")) {
                "The action id argument must not be null."
            }
        }

    override fun showCardNotFound() {
        if (isAdded) {
            // Every result dialog reuses the ErrorDialogFragment tag; the error dialogs send their
            // button to presenter.onClose, the success one shows the linked card. When the fragment
            // is not added, nothing is shown, since getString
            // needs an attached context.
            val tag = FragmentTags.tagFor(ErrorDialogFragment::class)
            childFragmentManager.beginTransaction().apply {
                add(
                    ErrorDialogFragment.newInstance(
                        icon = R.drawable.ic_accesscard_error,
                        iconTint = R.color.accesscard_polling_error_background,
                        title = getString(R.string.accesscard_add_error_timeout_title),
                        subtitle = getString(R.string.accesscard_add_error_timeout_subtitle),
                        primaryActionText = getString(R.string.accesscard_add_confirm_button),
                        onPrimaryAction = presenter::onClose
                    ),
                    tag
                )
            }.commit()

        }

    }

    /**
     * Same dialog as showCardNotFound, but with the connection-error title and subtitle.
     */
    override fun showNetworkError() {
        if (isAdded) {
            val tag = FragmentTags.tagFor(ErrorDialogFragment::class)
            childFragmentManager.beginTransaction().apply {
                add(
                    ErrorDialogFragment.newInstance(
                        icon = R.drawable.ic_accesscard_error,
                        iconTint = R.color.accesscard_polling_error_background,
                        title = getString(R.string.accesscard_add_error_connection_title),
                        subtitle = getString(R.string.accesscard_add_error_connection_subtitle),
                        primaryActionText = getString(R.string.accesscard_add_confirm_button),
                        onPrimaryAction = presenter::onClose
                    ),
                    tag
                )
            }.commit()

        }

    }

    /**
     * Closing is delegated to the shared closeScreen helper rather than handled through this
     * fragment's manager.
     */
    override fun close() {
        closeScreen()
    }

    /**
     * Unlike the other results, this uses the shared showErrorDialog helper with the presenter's
     * message and has no isAdded check. Dismissing it still routes to presenter.onClose.
     */
    override fun showGenericError(errorMessage: String) {
        showErrorDialog(
            message = errorMessage,
            onDismiss = presenter::onClose
        )
    }

    /**
     * The success dialog reuses ErrorDialogFragment with the success icon and tint. Its button
     * replaces the container this fragment sits in (its id) in the parent manager with a
     * CardNumberFragment for the scanned number, rather than calling onClose.
     */
    override fun showCardScanned(cardNumber: String) {
        if (isAdded) {
            val tag = FragmentTags.tagFor(ErrorDialogFragment::class)
            childFragmentManager.beginTransaction().apply {
                add(
                    ErrorDialogFragment.newInstance(
                        icon = R.drawable.ic_accesscard_success,
                        iconTint = R.color.accesscard_success_background,
                        title = getString(R.string.accesscard_add_confirm_title),
                        subtitle = getString(R.string.accesscard_add_confirm_subtitle),
                        primaryActionText = getString(R.string.accesscard_add_confirm_button),
                        onPrimaryAction = { parentFragmentManager.replace(id, CardNumberFragment.newInstance(cardNumber)) }
                    ),
                    tag
                )
            }.commit()

        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // The second argument is true only on first creation, so a rebuilt fragment reattaches
        // without the flag.
        presenter.attachView(this, savedInstanceState == null)
        // The animation is not kept across recreation, so it is started again on every
        // setupContent, after the presenter has been attached.
        startRotationAnimation()
    }
}
