/*
 * Shows a dialog fragment for the unlock notice; its checkbox stores the unlock popup hidden flag
 * in preferences immediately on each toggle. Pressing done, debounced to one accepted click per
 * second, tracks a viewed event when the box is checked, invokes the optional dismiss callback and
 * then dismisses the fragment, in that order.
 */
package ui.dialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseFragment
import databinding.DialogUnlockBinding
import dialogsdi.dialogsDi
import app.analytics.event.BoxViewedEvent
import layouts.DialogLayouts
import org.kodein.di.instance
import app.session.AppPreferencesStore
import tracking.Tracker

class UnlockDialog : BaseFragment<DialogUnlockBinding>(DialogLayouts.UNLOCK) {
    // dependencies from the DI container
    private val appPreferences: AppPreferencesStore by dialogsDi().instance()
    private val tracker: Tracker by dialogsDi().instance()
    /**
     * Assigned only by newInstance, so a dialog built through the plain constructor closes without
     * a callback.
     */
    private var onDismiss: (() -> Unit)? = null

    override fun setupViews() {
        binding.toggle.setOnCheckedChangeListener { _, isChecked ->
            setPreferenceEnabled(isChecked)
        }

        // ignore clicks within a second of the previous one
        var lastClickTime = 0L
        binding.done.setOnClickListener {
            // Example: with the last accepted click at 5000 ms, a click at 5900 ms gives 900, not
            // over 1000, and is ignored.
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
    ): DialogUnlockBinding = DialogUnlockBinding.inflate(inflater, container, false)

    private fun setPreferenceEnabled(isHidden: Boolean) {
        appPreferences.setUnlockPopupHidden(isHidden)
    }

    private fun trackEvent() {
        // Checked state here reflects the final toggle position, not the first change.
        if (binding.toggle.isChecked) {
            tracker.track(
                BoxViewedEvent(
                    screen = "Unlock Dialog",
                    box = "Unlock",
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
        fun newInstance(onDismiss: () -> Unit): UnlockDialog = UnlockDialog().apply {
            this.onDismiss = onDismiss
        }
    }
}
