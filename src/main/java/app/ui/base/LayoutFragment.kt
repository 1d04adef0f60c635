/*
 * Base for fragments that inflate the given layout id through LifecycleFragment. It then calls
 * setupViews and setupContent, and refreshOnResume on each resume, so subclasses fill in hooks
 * instead of overriding lifecycle methods.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import app.ui.LifecycleFragment

abstract class LayoutFragment(
    private val layoutResource: Int
) : LifecycleFragment(layoutResource) {
    open fun setupViews() {}
    abstract fun setupContent(savedInstanceState: Bundle?)
    open fun refreshOnResume() {}

    override fun onResume() {
        super.onResume()
        refreshOnResume()
    }

    private var onViewCreatedAction: (() -> Unit)? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupContent(savedInstanceState)
        onViewCreatedAction?.invoke()
    }
}
