/*
 * A view binding for the login row.
 */
package menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.Binding
import menu.R

class LoginBinding private constructor(private val root: View) : Binding {
    /**
     * requireViewById fails at inflation if the id is absent.
     */
    val login: View = root.requireViewById(R.id.login)

    override fun getRoot() = root

    companion object {
        /**
         * This is the only way to create the binding.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            LoginBinding(inflater.inflate(R.layout.d_rv_login, parent, attachToParent))
    }
}
