/*
 * A binding fragment that calls loadData on the first resume after a fresh creation, or on any
 * resume where isLoaded returns true.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import binding.Binding

abstract class LazyBindingFragment<B : Binding>(
    contentLayoutId: Int
) : BindingFragment<B>(contentLayoutId) {
    abstract fun loadData()
    open fun isLoaded() = loaded
    private var firstLoad = false
    private var loaded = false
    
    override fun onResume() {
        if (isLoaded() or firstLoad)
            this.loadData()
        firstLoad = false
        setupViews()
        super.onResume()
    }
    
    /**
     * This replaces the parent's onViewCreated, so setupViews runs from onResume instead, just
     * before refreshOnResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null)
            firstLoad = true
        setupContent(savedInstanceState)
    }
}
