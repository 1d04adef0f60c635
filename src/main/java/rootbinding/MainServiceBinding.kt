package rootbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import binding.Binding
import rootresources.R

class MainServiceBinding private constructor(private val root: View) : Binding {
    val serviceSelector: TextView = root.requireViewById(R.id.service_selector)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            MainServiceBinding(inflater.inflate(R.layout.fragment_main_service, parent, attachToParent))
    }
}
