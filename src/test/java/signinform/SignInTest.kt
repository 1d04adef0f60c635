/*
 * Robolectric tests of signing in with SignInComposerActivity and with the login and logout use
 * cases. Each test starts from a started backend and a logged-out session. A wrong password must
 * show the wrong-credentials text with no access token and a SignedOut session. Right credentials
 * must start the home deep link, finish the activity and store the user's id and email. One test
 * saves an anonymous token for the demo project and checks that the title names the project and
 * that the shared OkHttpClient sends it as X-Project.
 */
package signinform

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di.diModule
import app.model.SignedInState
import app.session.AppPreferencesStore
import app.session.SessionStore
import app.usecase.LoginUseCase
import app.usecase.LogoutUseCase
import app.usecase.ObserveSessionUseCase
import backend.TestBackend
import launcher.awaitMain
import launcher.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import okhttp3.OkHttpClient
import okhttp3.Request
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import seat.code.emobility.signin.chooser.view.SignInComposerActivity
import seat.code.emobility.storage.model.PersistedAnonymousToken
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
        // The email field is waited for, because the form only appears after the chooser's sign_in
        // tap.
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
        // The error text is checked only once the view turns VISIBLE after the submit.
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
        // isFinishing shows that the sign-in activity closed itself as it moved on.
        assertTrue(activity.isFinishing)
        assertEquals("user-1", sessionStore.userId)
        assertEquals("rider@example.com", sessionStore.userEmail)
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

    @Test
    fun `the title and the requests name the project chosen in the project selector`() {
        val appPreferences: AppPreferencesStore by diModule.instance()
        // The backend must know token-1 as the demo project's token, and the app must hold it in
        // its preferences, before the activity is built.
        TestBackend.backend.state.anonymousTokens["token-1"] = "demo"
        appPreferences.saveAnonymousToken(PersistedAnonymousToken("demo", "token-1", ""))
        // The finally clears the saved anonymous token even when an assertion inside fails.
        try {
            val activity = Robolectric.buildActivity(SignInComposerActivity::class.java).setup().get()
            awaitMain { activity.findViewById<TextView>(R.id.title)?.takeIf { it.text == "Welcome to demo" } }

            var project: String? = null
            val client = diModule.direct.instance<OkHttpClient>().newBuilder()
                .addNetworkInterceptor { project = it.request().header("X-Project"); it.proceed(it.request()) }.build()
            // The response is closed at once, since only the request's header is checked.
            client.newCall(Request.Builder().url("${TestBackend.backend.baseUrl}/api/mobility-options").build()).execute().close()
            assertEquals("demo", project)
        } finally {
            appPreferences.clearAnonymousToken()
        }
    }
}
