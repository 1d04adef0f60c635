/*
 * Opens phone verification with email, password, phone and a send-code flag read from the intent's
 * data URI query parameters.
 */
package seat.code.emobility.phoneverification.view

import androidx.fragment.app.Fragment
import app.ui.base.SingleFragmentActivity

class PhoneVerificationActivity : SingleFragmentActivity() {
    /**
     * Read afresh on each access, and throws IllegalArgumentException when the intent, its data or
     * the parameter is absent.
     */
    private val password: String
        get() = intent?.data?.getQueryParameter("pwd")
            ?: throw IllegalArgumentException("The password argument must not be null.")

    private val phone: String
        get() = intent?.data?.getQueryParameter("phone")
            ?: throw IllegalArgumentException("The phone number argument must not be null.")

    /**
     * Absent gives false; toBoolean accepts only "true" in any case, so "yes" or "1" also give
     * false.
     */
    private val shouldSendCodeOnLaunch: Boolean
        get() = intent?.data?.getQueryParameter("sendCodeOnLaunch")?.toBoolean() ?: false

    private val email: String
        get() = intent?.data?.getQueryParameter("email")
            ?: throw IllegalArgumentException("The email argument must not be null.")

    override fun createContentFragment(): Fragment = PhoneVerificationFragment.newInstance(
        email = email,
        password = password,
        phoneNumber = phone,
        sendCodeOnLaunch =  shouldSendCodeOnLaunch
    )
}
