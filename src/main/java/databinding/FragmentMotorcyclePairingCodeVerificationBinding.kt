/*
 * Gives the pairing code verification screen typed access to five views: a close button, the code
 * input, the verify and request buttons, and the what_is_panel_code text. All are resolved once in
 * the constructor, so a layout missing any id fails at inflate rather than on first use.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import binding.Binding
import motorcyclepairing.R

class FragmentMotorcyclePairingCodeVerificationBinding private constructor(private val root: View) : Binding {
    val close: Button = root.requireViewById(R.id.close)
    val codeView: EditText = root.requireViewById(R.id.code_view)
    val verifyCode: Button = root.requireViewById(R.id.verify_code)
    val requestCode: Button = root.requireViewById(R.id.request_code)
    val whatIsPanelCode: TextView = root.requireViewById(R.id.what_is_panel_code)

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentMotorcyclePairingCodeVerificationBinding(
                inflater.inflate(R.layout.fragment_motorcycle_pairing_code_verification, parent, attachToParent)
            )
    }
}
