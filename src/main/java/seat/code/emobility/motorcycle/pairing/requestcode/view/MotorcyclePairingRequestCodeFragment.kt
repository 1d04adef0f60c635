/*
 * Runs the VIN entry step of motorcycle pairing. Every text edit and each debounced button tap
 * goes to the injected presenter. The presenter drives the screen back through the View methods
 * here: it enables or disables the submit button, reads the VIN, shows loading or errors, opens
 * one of two dialogs, navigates or closes. The presenter, the navigation function and the loading
 * controller are all fetched lazily from requestCodeDI.
 */
package seat.code.emobility.motorcycle.pairing.requestcode.view

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import app.navigation.routes.PairingRoutes
import app.pairing.requestcode.MotorcyclePairingRequestCodePresenter
import app.ui.base.BindingFragment
import dialog.ErrorDialogFragment
import dialog.showErrorDialog
import fragments.FragmentTags
import navigation.NavigationRoute
import org.kodein.di.instance
import progress.LoadingController
import requestcodebinding.MotorcyclePairingRequestCodeBinding
import requestcodedi.requestCodeDI
import requestcoderesources.R
import screen.closeScreen
import views.disable
import views.enable

class MotorcyclePairingRequestCodeFragment :
    BindingFragment<MotorcyclePairingRequestCodeBinding>(R.layout.motorcycle_pairing_request_code),
    MotorcyclePairingRequestCodePresenter.View {

    private val presenter: MotorcyclePairingRequestCodePresenter by requestCodeDI.instance()
    private val navigate: (Context?, (String) -> NavigationRoute) -> Unit by requestCodeDI.instance()
    private val loading: LoadingController by requestCodeDI.instance()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MotorcyclePairingRequestCodeBinding {
        return MotorcyclePairingRequestCodeBinding.inflate(inflater, container, false)
    }

    /**
     * The presenter decides when this runs; this method and disableSubmit only change the state of
     * the requestCode button.
     */
    override fun enableSubmit() {
        binding.requestCode.enable()
    }

    override fun getVin(): String {
        // Reads the field at call time, so the presenter gets exactly what is shown, including any
        // value added by setCountryCode.
        return binding.vinView.text.toString()
    }

    override fun navigateToSuccess() {
        // Pairing is already done: on to where a verified pairing goes, and this screen closes.
        runCommand(PairingRoutes.pairingCompleted)
        close()
    }

    override fun disableSubmit() {
        binding.requestCode.disable()
    }

    override fun runCommand(command: (String) -> NavigationRoute) {
        navigate(context, command)
    }

    override fun setCountryCode(value: String) {
        // Appends instead of replacing, so any existing text stays in front of the value. Once
        // setupViews has added its text listener, this append also reaches presenter.onVinChanged.
        // Focus then moves to the field so the user keeps typing after it.
        binding.vinView.append(value)
        binding.vinView.requestFocus()
    }

    override fun showLoading() {
        // showLoading and hideLoading both pass this fragment to the same injected controller.
        loading.show(this)
    }

    override fun hideLoading() {
        loading.hide(this)
    }

    override fun showError() {
        // Uses the shared error dialog with only the generic pairing error text.
        showErrorDialog(getString(R.string.motorcycle_pairing_error_generic_text)) {}
    }

    override fun navigateToAddVin() {
        // Guarded the same way as the other dialog. This one adds a badge and leaves showButton
        // at its default.
        if (isAdded) {
            // childFragmentManager may only be used while the fragment is attached, which the
            // isAdded check ensures; a call that comes after detach shows nothing.
            val tag = FragmentTags.tagFor(ErrorDialogFragment::class)
            childFragmentManager.beginTransaction().run {
                add(ErrorDialogFragment.newInstance(
                    badgeRes = R.drawable.suggestion_badge,
                    iconRes = R.drawable.suggestion_icon,
                    iconTint = R.color.suggestion_color,
                    title = getString(R.string.motorcycle_pairing_step_1_suggestion),
                    message = getString(R.string.motorcycle_pairing_step_1_suggestion_text),
                    buttonText = getString(R.string.motorcycle_pairing_step_1_suggestion_continue)
                ), tag)
                commit()
            }
        }
    }

    override fun showVinNotRecognized() {
        // Same guard: if the presenter reports an unrecognised VIN after the fragment has
        // detached, the call does nothing.
        if (isAdded) {
            // Both dialogs on this screen are added under the same tag.
            val tag = FragmentTags.tagFor(ErrorDialogFragment::class)
            childFragmentManager.beginTransaction().run {
                // Error icon and error tint with no badge, unlike the suggestion dialog opened by
                // navigateToAddVin.
                add(ErrorDialogFragment.newInstance(
                    iconRes = R.drawable.error_icon,
                    iconTint = R.color.error_color,
                    title = getString(R.string.motorcycle_pairing_error_vin_paired_title),
                    message = getString(R.string.motorcycle_pairing_error_vin_paired_text),
                    buttonText = getString(R.string.general_dialog_button_understood),
                    showButton = true
                ), tag)
                commit()
            }
        }
    }

    override fun close() {
        closeScreen()
    }

    override fun setupViews() {
        // Taps within one second of the last accepted tap are ignored.
        var lastCloseClick = 0L
        binding.close.setOnClickListener {
            // The stamp starts at 0 and elapsedRealtime counts from boot, so the first tap passes;
            // later taps must come more than 1000 ms after the last accepted one.
            if (SystemClock.elapsedRealtime() - lastCloseClick > 1000L) {
                lastCloseClick = SystemClock.elapsedRealtime()
                presenter.onClose()
            }
        }
        // onTextChanged receives the whole current text, not only the change, and it fires for
        // programmatic edits too, such as the append in setCountryCode.
        binding.vinView.addTextChangedListener(onTextChanged = { text, _, _, _ ->
            presenter.onVinChanged(text.toString())
        })
        // Each button keeps its own stamp inside its listener, so a tap on one button never blocks
        // another, and all stamps start again from 0 whenever setupViews runs.
        var lastRequestCodeClick = 0L
        binding.requestCode.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastRequestCodeClick > 1000L) {
                lastRequestCodeClick = SystemClock.elapsedRealtime()
                presenter.onRequestCode()
            }
        }
        var lastWhereIsVinClick = 0L
        binding.whereIsVin.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastWhereIsVinClick > 1000L) {
                lastWhereIsVinClick = SystemClock.elapsedRealtime()
                presenter.onAddVinClicked()
            }
        }
    }

    override fun setupContent(savedInstance: Bundle?) {
        // The flag is true only on a first creation and false when the fragment is rebuilt from a
        // saved Bundle.
        presenter.attachView(this, savedInstance == null)
    }

    companion object {
        fun create() = MotorcyclePairingRequestCodeFragment()
    }
}
