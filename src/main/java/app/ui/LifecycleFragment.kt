/*
 * Base fragment that mirrors its Android lifecycle callbacks into a StateFlow of LifecycleState
 * values and runs registered cleanup actions when its view is destroyed. Entering states are
 * published after the super call, and leaving states before it.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class LifecycleFragment(layoutResource: Int) : Fragment(layoutResource), LifecycleOwner {

    /**
     * Callers add lambdas here; they run and are cleared in each onDestroyView.
     */
    override val onDestroyActions: MutableList<() -> Unit> = mutableListOf()

    private val _lifecycleState: MutableStateFlow<LifecycleOwner.LifecycleState> =
        MutableStateFlow(LifecycleOwner.LifecycleState.EMPTY)

    /**
     * Returns a read-only view, so only this class can change the state.
     */
    override val lifecycleFlow: StateFlow<LifecycleOwner.LifecycleState>
        get() = _lifecycleState.asStateFlow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CREATED is only emitted on a fresh start, not when restoring saved state
        if (savedInstanceState == null) {
            _lifecycleState.value = LifecycleOwner.LifecycleState.CREATED
        }
        // INITIALIZED follows immediately, so a collector that misses the brief CREATED value sees
        // only INITIALIZED, as StateFlow keeps just the latest value.
        _lifecycleState.value = LifecycleOwner.LifecycleState.INITIALIZED
    }

    override fun onDestroy() {
        _lifecycleState.value = LifecycleOwner.LifecycleState.DESTROYED
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Runs the registered cleanup actions once, then forgets them
        onDestroyActions.forEach { it.invoke() }
        onDestroyActions.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        _lifecycleState.value = LifecycleOwner.LifecycleState.PAUSE
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        _lifecycleState.value = LifecycleOwner.LifecycleState.RESUME
    }

    override fun onStart() {
        super.onStart()
        _lifecycleState.value = LifecycleOwner.LifecycleState.START
    }

    override fun onStop() {
        _lifecycleState.value = LifecycleOwner.LifecycleState.STOP
        super.onStop()
    }
}
