/*
 * Holds the unlock dialog's toggle and done button, found in the dialog_unlock view when the
 * binding is constructed.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import binding.Binding
import motorcycle.R

class DialogUnlockBinding private constructor(private val root: View) : Binding {
    val toggle: CompoundButton = root.requireViewById(R.id.dialog_unlock_toggle)
    val done: Button = root.requireViewById(R.id.dialog_unlock_done)

    override fun getRoot() = root

    companion object {
        /**
         * The private constructor leaves this as the only way in: it inflates, then binds, and a
         * missing id throws here.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            DialogUnlockBinding(inflater.inflate(R.layout.dialog_unlock, parent, attachToParent))
    }
}
