/*
 * View binding for the fragment_sign_in layout, exposing its close view. The private constructor
 * means instances come only from inflate.
 */
package signinbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.Binding
import signinresources.R

class SignInComposerBinding private constructor(private val root: View) : Binding {
    val close: View = root.requireViewById(R.id.close)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SignInComposerBinding(inflater.inflate(R.layout.fragment_sign_in, parent, attachToParent))
    }
}
