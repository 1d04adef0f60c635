/*
 * Runs a code-entry screen for one motorcycle VIN and acts as the passive View of
 * PairingCodeVerificationPresenter. Widget events go to the presenter, and the presenter calls
 * back into the loading, dialog, button-visibility, navigation and close methods here. The
 * presenter, the navigation function and the loading controller are all resolved from
 * motorcyclePairingDi. The VIN reaches the fragment through the arguments that newInstance sets.
 * setupContent attaches the fragment to the presenter and tells it whether this is a first
 * creation.
 */
package seat.code.emobility.motorcycle.pairing.codeverification.view

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.commit
import app.pairing.PairingCodeVerificationPresenter
import app.ui.base.BindingFragment
import databinding.FragmentMotorcyclePairingCodeVerificationBinding
import di.motorcyclePairingDi
import dialog.ErrorDialogFragment
import dialog.showErrorDialog
import fragments.FragmentTags
import views.hide
import views.show
import fragments.withArguments
import motorcyclepairing.R
import navigation.NavigationRoute
import org.kodein.di.instance
import progress.LoadingController
import screen.closeScreen

public class MotorcyclePairingCodeVerificationFragment :
    BindingFragment<FragmentMotorcyclePairingCodeVerificationBinding>(R.layout.fragment_motorcycle_pairing_code_verification),
    PairingCodeVerificationPresenter.View {

    /**
     * Kodein resolves this by delegate when it is first accessed, so motorcyclePairingDi must be
     * able to supply it before setupViews or setupContent run.
     */
    private val presenter: PairingCodeVerificationPresenter by motorcyclePairingDi.instance()
    /**
     * Receives the fragment's context and the presenter's route builder, and navigateTo passes
     * both through unchanged.
     */
    private val navigate: (Context?, (String) -> NavigationRoute) -> Unit by motorcyclePairingDi.instance()
    private val loading: LoadingController by motorcyclePairingDi.instance()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMotorcyclePairingCodeVerificationBinding =
        FragmentMotorcyclePairingCodeVerificationBinding.inflate(inflater, container, false)

    override fun setupViews() {
        with(binding) {
            // each click listener ignores repeated clicks within one second
            var lastCloseClick = 0L
            // The timestamp lives in a local that the lambda captures, so it starts from zero each
            // time setupViews runs. For example, clicks at 5000 ms and 5800 ms produce one call,
            // because 800 is not above 1000.
            close.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastCloseClick > 1000L) {
                    lastCloseClick = SystemClock.elapsedRealtime()
                    presenter.onCloseClicked()
                }
            }

            // This listener fires on every edit, so the presenter sees each intermediate code, and
            // no throttle is applied.
            codeView.doOnTextChanged { text, _, _, _ ->
                presenter.onCodeEntered(text.toString())
            }

            var lastVerifyClick = 0L
            verifyCode.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastVerifyClick > 1000L) {
                    lastVerifyClick = SystemClock.elapsedRealtime()
                    presenter.onVerifyCode()
                }
            }

            var lastRequestClick = 0L
            requestCode.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastRequestClick > 1000L) {
                    lastRequestClick = SystemClock.elapsedRealtime()
                    presenter.onRequestCode()
                }
            }

            var lastInfoClick = 0L
            whatIsPanelCode.setOnClickListener {
                if (SystemClock.elapsedRealtime() - lastInfoClick > 1000L) {
                    lastInfoClick = SystemClock.elapsedRealtime()
                    presenter.onInfoPanelCodeRequested()
                }
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // savedInstanceState is null only on a first creation. After a recreation the saved state
        // is non-null, so false is passed.
        presenter.attachView(this, savedInstanceState == null)
    }

    /**
     * Read from the arguments on each access. A fragment built without newInstance throws
     * IllegalArgumentException here.
     */
    override val vin: String get() = requireNotNull(arguments?.getString(ARG_VIN)) {
        "VIN argument must not be null."
    }

    override fun showVerifying() {
        loading.show(this)
    }

    override fun hideVerifying() {
        loading.hide(this)
    }

    override fun showError() {
        showErrorDialog(getString(R.string.motorcycle_pairing_error_generic_text)) {}
    }

    override fun showNetworkError() {
        showErrorDialog(getString(R.string.motorcycle_pairing_error_network_text)) {}
    }

    override fun showInfoPanel() {
        // Calls made while the fragment is not added are dropped, because childFragmentManager
        // throws when the fragment is not attached.
        if (isAdded) {
            // The three dialog methods here all use this same tag, derived from
            // ErrorDialogFragment's class.
            val tag = FragmentTags.tagFor(ErrorDialogFragment::class)
            // commit schedules the transaction, so the dialog appears on a later main-thread pass
            // rather than at once.
            childFragmentManager.commit {
                add(
                    ErrorDialogFragment.newInstance(
                        backgroundColor = R.color.color_suggestion_background,
                        iconTint = R.color.color_suggestion,
                        icon = R.drawable.ic_suggestion,
                        title = getString(R.string.motorcycle_pairing_step_2_suggestion),
                        message = getString(R.string.motorcycle_pairing_step_2_suggestion_text),
                        buttonText = getString(R.string.motorcycle_pairing_step_2_suggestion_continue)
                    ),
                    tag
                )
            }
        }
    }

    override fun showVinAlreadyPaired() {
        // Uses the same guard, tag and commit as showInfoPanel, and isError marks this dialog as
        // an error.
        if (isAdded) {
            val tag = FragmentTags.tagFor(ErrorDialogFragment::class)
            childFragmentManager.commit {
                add(
                    ErrorDialogFragment.newInstance(
                        iconTint = R.color.color_error,
                        icon = R.drawable.ic_error,
                        title = getString(R.string.motorcycle_pairing_error_vin_paired_title),
                        message = getString(R.string.motorcycle_pairing_error_vin_paired_text),
                        buttonText = getString(R.string.general_dialog_button_understood),
                        isError = true
                    ),
                    tag
                )
            }
        }
    }

    override fun showInvalidCode() {
        // Follows the same pattern as showVinAlreadyPaired, with the invalid-code texts.
        if (isAdded) {
            val tag = FragmentTags.tagFor(ErrorDialogFragment::class)
            childFragmentManager.commit {
                add(
                    ErrorDialogFragment.newInstance(
                        iconTint = R.color.color_error,
                        icon = R.drawable.ic_error,
                        title = getString(R.string.motorcycle_pairing_step_2_error_code_title),
                        message = getString(R.string.motorcycle_pairing_step_2_error_code_text),
                        buttonText = getString(R.string.motorcycle_pairing_step_2_error_code_continue),
                        isError = true
                    ),
                    tag
                )
            }
        }
    }

    /**
     * Reads the widget directly, so the presenter can pull the current code without relying on the
     * last onCodeEntered value.
     */
    override fun getCode(): String = binding.codeView.text.toString()

    override fun showVerifyCode() {
        // The presenter decides when the verify button is visible, and these methods only toggle
        // it.
        binding.verifyCode.show()
    }

    override fun hideVerifyCode() {
        binding.verifyCode.hide()
    }

    override fun navigateTo(command: (String) -> NavigationRoute) {
        // context is null once the fragment is detached, and it is passed to navigate unchanged.
        navigate(context, command)
    }

    override fun close() {
        closeScreen()
    }

    public companion object {
        /**
         * This key is shared by newInstance, which writes the VIN, and the vin property, which
         * reads it.
         */
        private const val ARG_VIN = "extra:vin"

        /**
         * The VIN is stored under ARG_VIN and read back by vin.
         */
        fun newInstance(vin: String): MotorcyclePairingCodeVerificationFragment =
            MotorcyclePairingCodeVerificationFragment().withArguments(ARG_VIN to vin)
    }
}
