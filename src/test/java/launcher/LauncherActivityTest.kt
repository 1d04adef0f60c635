package launcher

import android.app.Application
import android.content.Intent
import app.di.diModule
import app.usecase.LoginUseCase
import app.usecase.LogoutUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val login: LoginUseCase by diModule.instance()
    private val logout: LogoutUseCase by diModule.instance()

    @Before
    fun signedOut() {
        startBackend()
        logout()
    }

    /** Starts the app as Android does, and returns the screen it opens next and the launcher. */
    private fun launch(): Pair<String, LauncherActivity> {
        // The !! fails the test if the app declares no launch intent.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get()
        // Waits for the launcher's startActivity, which can follow background work.
        val next: Intent = awaitMain { shadowOf(app).nextStartedActivity }
        // Resolved to the target activity's class name, so the assertion does not depend on how
        // the intent names its target.
        return app.packageManager.resolveActivity(next, 0)!!.activityInfo.name to launcher
    }

    @Test
    fun `signed out, the app starts at sign-in and the launcher closes`() {
        val (screen, launcher) = launch()
        assertEquals("seat.code.emobility.signin.chooser.view.SignInComposerActivity", screen)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun `signed in, the app starts at the main service screen`() {
        assertTrue(login("rider@example.com", "secret123").isRight())
        val (screen, launcher) = launch()
        assertEquals("seat.code.emobility.selbetec.view.MainServiceActivity", screen)
        assertTrue(launcher.isFinishing)
    }
}
