/*
 * Binds the service selector sheet, exposing its list container, a LinearLayout that
 * requireViewById resolves when inflate wraps the new view.
 */
package rootbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import binding.Binding
import rootresources.R

class ServiceSelectorBinding private constructor(private val root: View) : Binding {
    /**
     * Throws at construction if the layout has no such id.
     */
    val serviceSelectorList: LinearLayout = root.requireViewById(R.id.service_selector_list)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ServiceSelectorBinding(inflater.inflate(R.layout.service_selector_sheet, parent, attachToParent))
    }
}
