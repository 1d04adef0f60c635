package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import binding.Binding

/**
 * A dialog whose content comes from a view binding. Subclasses set up their views in setupViews
 * and may hook the one-argument onViewCreated, which runs after it.
 */
abstract class BaseFragment<B : Binding>(layoutRes: Int) : DialogFragment(layoutRes) {
    /**
     * Set only between onCreateView and onDestroyView.
     */
    private var viewBinding: B? = null
    val binding: B get() = checkNotNull(viewBinding)

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun setupViews() {}

    open fun onViewCreated(savedInstanceState: Bundle?) {}

    /**
     * While loading, the dialog cannot be dismissed by tapping outside it or pressing back.
     */
    fun setLoading(isLoading: Boolean) {
        isCancelable = !isLoading
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = createBinding(inflater, container)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        onViewCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
