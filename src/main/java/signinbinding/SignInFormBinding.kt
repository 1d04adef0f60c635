/*
 * View binding for fragment_sign_in_form. inflate inflates the layout, and the constructor finds
 * the email and password fields, the error text and the submit button.
 */
package signinbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import binding.Binding
import signinresources.R

class SignInFormBinding private constructor(private val root: View) : Binding {
    val email: EditText = root.requireViewById(R.id.email)
    val password: EditText = root.requireViewById(R.id.password)
    val error: TextView = root.requireViewById(R.id.error)
    val signInSubmit: Button = root.requireViewById(R.id.sign_in_submit)

    override fun getRoot() = root

    companion object {
        /**
         * attachToParent is passed straight to inflate. SignInFormFragment passes false and
         * returns the root itself.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SignInFormBinding(inflater.inflate(R.layout.fragment_sign_in_form, parent, attachToParent))
    }
}
