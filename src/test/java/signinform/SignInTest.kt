package signinform

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di.diModule
import app.model.SignedInState
import app.session.SessionStore
import app.usecase.LoginUseCase
import app.usecase.LogoutUseCase
import app.usecase.ObserveSessionUseCase
import launcher.awaitMain
import launcher.startBackend
import org.junit.Assert.assertEquals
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
import seat.code.emobility.signin.chooser.view.SignInComposerActivity
import signinresources.R

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val sessionStore: SessionStore by diModule.instance()
    private val observeSession: ObserveSessionUseCase by diModule.instance()

    @Before
    fun signedOut() {
        startBackend()
        val logout: LogoutUseCase by diModule.instance()
        logout()
    }

    /** Opens sign-in, goes from the chooser to the form and submits it. */
    private fun signIn(email: String, password: String): SignInComposerActivity {
        val activity = Robolectric.buildActivity(SignInComposerActivity::class.java).setup().get()
        awaitMain { activity.findViewById<View>(R.id.sign_in) }.performClick()
        awaitMain { activity.findViewById<EditText>(R.id.email) }.setText(email)
        activity.requireViewById<EditText>(R.id.password).setText(password)
        activity.requireViewById<View>(R.id.sign_in_submit).performClick()
        return activity
    }

    @Test
    fun `a wrong password shows the error and nobody is signed in`() {
        val activity = signIn("rider@example.com", "wrong")
        val error = activity.requireViewById<TextView>(R.id.error)
        awaitMain { error.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(app.getString(R.string.sign_in_wrong_credentials), error.text.toString())
        assertNull(sessionStore.accessToken)
        assertEquals(SignedInState.SignedOut, observeSession().value)
    }

    @Test
    fun `a known user moves on to the main service screen, signed in`() {
        val activity = signIn("rider@example.com", "secret123")
        val next = awaitMain { shadowOf(app).nextStartedActivity }
        assertEquals("emobility://emobility", next.dataString)
        assertTrue(activity.isFinishing)
        assertEquals("user-1", sessionStore.userId)
        assertEquals(SignedInState.SignedIn, observeSession().value)
    }

    @Test
    fun `signing out clears the session`() {
        val login: LoginUseCase by diModule.instance()
        val logout: LogoutUseCase by diModule.instance()
        assertTrue(login("rider@example.com", "secret123").isRight())
        assertTrue(logout().isRight())
        assertNull(sessionStore.accessToken)
        assertNull(sessionStore.refreshToken)
        assertEquals(SignedInState.SignedOut, observeSession().value)
    }
}
