/*
 * View binding for the sign-in chooser. inflate inflates fragment_sign_in_chooser, and the
 * constructor looks up the title and both buttons by id.
 */
package signinbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import binding.Binding
import signinresources.R

class SignInChooserBinding private constructor(private val root: View) : Binding {
    /**
     * requireViewById throws if the layout lacks the id, so a missing view fails at inflation.
     */
    val title: TextView = root.requireViewById(R.id.title)
    val signIn: Button = root.requireViewById(R.id.sign_in)
    val signUp: Button = root.requireViewById(R.id.sign_up)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SignInChooserBinding(inflater.inflate(R.layout.fragment_sign_in_chooser, parent, attachToParent))
    }
}
