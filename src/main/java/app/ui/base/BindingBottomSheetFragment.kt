/*
 * Base for bottom-sheet dialogs that inflates a view binding through createBinding and then runs
 * the setupViews, setupContent and refreshOnResume hooks. It also mirrors each lifecycle callback
 * into a StateFlow for LifecycleOwner consumers. The binding is held only while the view exists.
 * Callbacks added to onDestroyActions run, and are then dropped, each time the view is destroyed.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.LifecycleOwner
import binding.Binding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class BindingBottomSheetFragment<B : Binding> : BottomSheetDialogFragment(),
    LifecycleOwner {
    /**
     * Set only between onCreateView and onDestroyView; binding throws IllegalStateException
     * outside that window.
     */
    private var viewBinding: B? = null
    val binding: B get() = checkNotNull(viewBinding)
    open fun setupViews() {}
    open fun setupContent(savedInstanceState: Bundle?) {}
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B
    open fun refreshOnResume() {}
    
    private val lifecycleState = MutableStateFlow(
        LifecycleOwner.LifecycleState.EMPTY
    )
    
    /**
     * Returns the same mutable list on every read, so callers add to it directly and onDestroyView
     * empties it.
     */
    override val onDestroyActions get() = destroyCallbacks
    override val lifecycleFlow: StateFlow<LifecycleOwner.LifecycleState>
        get() = lifecycleState.asStateFlow()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a fresh create, CREATED is set and then at once replaced by INITIALIZED. A StateFlow
        // keeps only its latest value, so a collector may only ever see INITIALIZED.
        if (savedInstanceState == null)
            lifecycleState.value = LifecycleOwner.LifecycleState.CREATED
        lifecycleState.value = LifecycleOwner.LifecycleState.INITIALIZED
    }
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = createBinding(inflater, container)
        return binding.getRoot()
    }
    
    override fun onDestroy() {
        lifecycleState.value = LifecycleOwner.LifecycleState.DESTROYED
        super.onDestroy()
    }
    
    override fun onDestroyView() {
        // Destroy callbacks run before super.onDestroyView and before the binding is cleared, so
        // they can still read binding. Clearing the list keeps them from running again after a new
        // view is created.
        onDestroyActions.forEach {
            it.invoke()
        }
        onDestroyActions.clear()
        super.onDestroyView()
        viewBinding = null
    }
    
    override fun onPause() {
        super.onPause()
        lifecycleState.value = LifecycleOwner.LifecycleState.PAUSE
    }
    
    override fun onResume() {
        super.onResume()
        lifecycleState.value = LifecycleOwner.LifecycleState.RESUME
        refreshOnResume()
    }
    
    override fun onStart() {
        super.onStart()
        lifecycleState.value = LifecycleOwner.LifecycleState.START
    }
    
    override fun onStop() {
        super.onStop()
        lifecycleState.value = LifecycleOwner.LifecycleState.STOP
    }
    
    private var onViewCreatedAction: (() -> Unit)? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupContent(savedInstanceState)
        onViewCreatedAction?.invoke()
    }
    
    private val destroyCallbacks: MutableList<() -> Unit> = ArrayList()
}
