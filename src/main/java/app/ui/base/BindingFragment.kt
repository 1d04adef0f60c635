/*
 * Base for fragments that builds the view from a subclass-supplied binding, which replaces the
 * constructor's layout id. Once the view exists it calls setupViews and then setupContent, and it
 * calls refreshOnResume on every resume. The binding reference lives only from onCreateView to
 * onDestroyView.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.LifecycleFragment
import binding.Binding

abstract class BindingFragment<B : Binding>(
    contentLayoutId: Int
) : LifecycleFragment(contentLayoutId) {
    /**
     * Set only between onCreateView and onDestroyView; binding throws IllegalStateException
     * outside that window.
     */
    private var viewBinding: B? = null
    val binding: B get() = checkNotNull(viewBinding)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewBinding = createBinding(
            inflater,
            container
        )
        return binding.getRoot()
    }

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): B

    open fun setupViews() {}
    abstract fun setupContent(
        savedInstanceState: Bundle?
    )

    override fun onDestroyView() {
        // The binding is cleared after super.onDestroyView, so the superclass teardown can still
        // reach it. After that, any access throws until the next onCreateView.
        super.onDestroyView()
        viewBinding = null
    }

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

    companion object
}
