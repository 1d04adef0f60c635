/*
 * Shows a dialog fragment whose checkbox writes the open-seat popup hidden flag to preferences on
 * every change, and whose done button closes it. Closing runs in a fixed order: a viewed event is
 * tracked only if the checkbox is still checked, then the callback from newInstance runs, then the
 * fragment is dismissed.
 */
package ui.dialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseFragment
import databinding.DialogOpenSeatBinding
import dialogsdi.dialogsDi
import app.analytics.event.BoxViewedEvent
import layouts.DialogLayouts
import org.kodein.di.instance
import app.session.AppPreferencesStore
import tracking.Tracker

class OpenSeatDialog : BaseFragment<DialogOpenSeatBinding>(DialogLayouts.OPEN_SEAT) {
    // dependencies from the DI container
    private val tracker: Tracker by dialogsDi().instance()
    private val appPreferences: AppPreferencesStore by dialogsDi().instance()
    /**
     * Null unless set by newInstance, in which case close skips the callback and only dismisses.
     */
    private var onDismiss: (() -> Unit)? = null
    override fun setupViews() {
        // store the checkbox state in the preferences
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            setPreferenceEnabled(isChecked)
        }

        // close dialog, ignoring clicks within a second of the previous one
        var lastClickTime = 0L
        binding.done.setOnClickListener {
            // lastClickTime is local to setupViews, so it resets whenever views are set up again;
            // a click 800 ms after the last accepted one fails 800 > 1000 and is dropped.
            if (SystemClock.elapsedRealtime() - lastClickTime > 1000L) {
                lastClickTime = SystemClock.elapsedRealtime()
                close()
            }
        }
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        setLoading(false)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): DialogOpenSeatBinding = DialogOpenSeatBinding.inflate(inflater, container, false)

    private fun setPreferenceEnabled(isHidden: Boolean) {
        appPreferences.setOpenSeatPopupHidden(isHidden)
    }

    private fun trackEvent() {
        // Reads the checkbox at close time, so toggling it on and back off before pressing done
        // sends no event.
        if (binding.toggle.isChecked) {
            tracker.track(
                BoxViewedEvent(
                    screen = "Open Seat Dialog",
                    box = "Open seat",
                ),
            )
        }
    }

    private fun close() {
        trackEvent()
        onDismiss?.invoke()
        dismiss()
    }

    companion object {
        fun newInstance(onDismiss: () -> Unit): OpenSeatDialog = OpenSeatDialog().apply {
            this.onDismiss = onDismiss
        }
    }
}
