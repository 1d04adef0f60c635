/*
 * Checks the `navigate` function under Robolectric. Each test gives it a lambda that builds a
 * route from the scheme it is handed, then reads back the Intent that the shadow application
 * recorded as started. The first test follows that Intent through package resolution, builds the
 * resolved Activity, and taps its button to check the next route. The other two tests check the
 * task flags and that nothing starts when the context is null.
 */
package navigation

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import registrationresources.R
import seat.code.emobility.registrationcompleted.owners.view.RegistrationCompletedActivity
import seat.code.emobility.registrationcompleted.owners.view.RegistrationCompletedFragment

@RunWith(RobolectricTestRunner::class)
class NavigatorTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Each call removes the next recorded start from the shadow application's queue. Two calls in
     * one test therefore return two different Intents, and a call with nothing queued returns
     * null.
     */
    private fun startedIntent(): Intent = shadowOf(app).nextStartedActivity

    @Test
    fun `a deep link opens the Activity it names with its fragment and layout`() {
        navigate(app) { scheme ->
            NavigationRoute(DeepLink.Builder().scheme(scheme).host("registration-completed").build())
        }
        val intent = startedIntent()
        // The data string is the scheme handed to the lambda followed by the host, so it also pins
        // which scheme `navigate` passes in.
        assertEquals("emobility://registration-completed", intent.dataString)
        // Resolution goes through the manifest's intent filters. If no Activity matches,
        // `resolved!!` fails the test before the class name is compared.
        val resolved = app.packageManager.resolveActivity(intent, 0)
        assertEquals(RegistrationCompletedActivity::class.java.name, resolved!!.activityInfo.name)

        val activity = Robolectric.buildActivity(RegistrationCompletedActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.single()
        assertEquals(RegistrationCompletedFragment::class, fragment::class)
        val linkVehicle = activity.requireViewById<Button>(R.id.registration_link_vehicle)
        assertEquals(View.VISIBLE, linkVehicle.visibility)

        linkVehicle.performClick()
        assertEquals("emobility://motorcycle-pairing-onboarding", startedIntent().dataString)
    }

    @Test
    fun `a route that clears the app starts a new task`() {
        navigate(app) { scheme ->
            NavigationRoute(DeepLink.Builder().scheme(scheme).host("sign-in").build(), clearApp = true)
        }
        val flags = startedIntent().flags
        // Masking with both bits drops every other flag on the Intent, so extra flags do not break
        // the comparison.
        val newTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(newTask, flags and newTask)
    }

    @Test
    fun `nothing is started without a context`() {
        navigate(null) { scheme -> NavigationRoute(DeepLink.Builder().scheme(scheme).host("sign-in").build()) }
        // Null means no start was recorded at all for this test.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
