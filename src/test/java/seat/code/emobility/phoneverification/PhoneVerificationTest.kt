/*
 * Robolectric tests of the phone verification screen, opened through its deep link with the email,
 * password, phone and sendCodeOnLaunch set. Before each test the user is signed out and the
 * backend's sign-up codes and wrong-attempt counts are emptied. The tests then type either the
 * code the backend holds for the email or one that differs from it. The right code must mark the
 * user's phone verified, store an access token and start the registration-completed and home
 * screens. A wrong one must show the mismatch error dialog, start nothing and leave no token.
 */
package seat.code.emobility.phoneverification

import android.app.Application
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import app.di.diModule
import app.session.SessionStore
import app.usecase.LogoutUseCase
import backend.TestBackend
import dialog.ErrorDialogFragment
import fragments.FragmentTags
import launcher.awaitMain
import launcher.startBackend
import navigation.DeepLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import seat.code.emobility.phonetools.R
import seat.code.emobility.phoneverification.view.PhoneVerificationActivity

@RunWith(RobolectricTestRunner::class)
class PhoneVerificationTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val backend = TestBackend.backend
    private val sessionStore: SessionStore by diModule.instance()
    private val email = "rider@example.com"

    @Before
    fun signedOutWithNoCodeSent() {
        startBackend()
        val logout: LogoutUseCase by diModule.instance()
        logout()
        // Both maps are emptied so that a code or attempt count left by an earlier test can't be
        // read back as the code sent now.
        backend.state.signUpCodes.clear()
        backend.state.signUpWrongAttempts.clear()
    }

    /** Opens the screen from its deep link, which sends the code on launch, and types the code. */
    private fun typeCode(code: (sent: String) -> String): PhoneVerificationActivity {
        val link = DeepLink.Builder().scheme("emobility").host("phone-verification").param("email", email)
            .param("pwd", "secret123").param("phone", "+34600000000").param("sendCodeOnLaunch", "true").build()
        val activity = Robolectric.buildActivity(PhoneVerificationActivity::class.java, Intent(Intent.ACTION_VIEW, link.uri))
            .setup().get()
        // The code is read from the backend's state for this email, so the tests never need to
        // know how codes are made.
        val sent = awaitMain { backend.state.signUpCode(email) }
        activity.requireViewById<EditText>(R.id.phone_verification_code).setText(code(sent))
        return activity
    }

    @Test
    fun `the right code verifies the phone, signs in and opens registration completed over home`() {
        typeCode { it }

        // The last started comes first: registration completed, over home which clears the task.
        assertEquals("emobility://registration-completed", awaitMain { shadowOf(app).nextStartedActivity }.dataString)
        // nextStartedActivity takes each intent off Robolectric's queue, so this second call reads
        // the intent started before registration completed.
        assertEquals("emobility://emobility", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(backend.state.users.single { it.email == email }.phoneVerified)
        assertNotNull(sessionStore.accessToken)
    }

    @Test
    fun `a wrong code shows the mismatch error and signs nobody in`() {
        // Picks a code that can't match the one sent: 111111 when the sent code is 000000, and
        // 000000 for any other code.
        val activity = typeCode { sent -> if (sent == "000000") "111111" else "000000" }

        // single() also asserts that the activity hosts exactly one fragment; the error dialog is
        // looked up in that fragment's child manager under the tag FragmentTags gives its class.
        val fragment = activity.supportFragmentManager.fragments.single()
        val dialog = awaitMain {
            fragment.childFragmentManager.findFragmentByTag(FragmentTags.tagFor(ErrorDialogFragment::class))?.view
        }
        assertEquals(
            app.getString(R.string.phone_verification_code_mismatch_error_title),
            dialog.requireViewById<TextView>(R.id.error_dialog_title).text.toString()
        )
        // Null means nothing was started after the wrong code, so the screen did not move on.
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(sessionStore.accessToken)
    }
}
