/*
 * Hand-written view binding for the phone verification layout, using the
 * seat.code.emobility.phonetools R class. It finds the back and resend buttons, the number label
 * and the code field once, when it is constructed.
 */
package seat.code.emobility.phoneverification.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import binding.Binding
import seat.code.emobility.phonetools.R

class PhoneVerificationBinding private constructor(private val root: View) : Binding {
    val back: Button = root.requireViewById(R.id.phone_verification_back)
    val phoneNumberView: TextView = root.requireViewById(R.id.phone_verification_number)
    /**
     * An EditText, so the code can be read and cleared.
     */
    val codeView: EditText = root.requireViewById(R.id.phone_verification_code)
    val resendCode: Button = root.requireViewById(R.id.phone_verification_resend_code)

    override fun getRoot() = root

    companion object {
        /**
         * The constructor is private, so inflate is the only way to get a binding.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            PhoneVerificationBinding(
                inflater.inflate(R.layout.fragment_phone_verification, parent, attachToParent)
            )
    }
}
