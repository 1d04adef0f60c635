package dashboard

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.session.AppPreferencesStore
import app.session.SessionStore
import backend.TestBackend
import dialog.ErrorDialogFragment
import fragments.FragmentTags
import java.time.Duration
import injection.AppInjector
import launcher.startBackend
import motorcycle.R
import motorcycle.dashboard.view.MotorcycleDashboardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.dialog.UnlockDialog

@RunWith(RobolectricTestRunner::class)
class MotorcycleDashboardTest {
    private val backend = TestBackend.backend
    private val motorcycle get() = backend.state.motorcycles.first { it.id == "moto-1" }
    private lateinit var activity: FragmentActivity
    private lateinit var dashboard: MotorcycleDashboardFragment

    @Before
    fun signInAgainstTheBackend() {
        startBackend()
        val session = backend.state.openSession("user-1")
        AppInjector.di().direct.instance<SessionStore>().apply {
            accessToken = session.accessToken
            refreshToken = session.refreshToken
        }
        // Makes the unlock dialog appear even if an earlier test hid it.
        AppInjector.di().direct.instance<AppPreferencesStore>().setUnlockPopupHidden(false)
    }

    @After
    fun restoreTheMotorcycle() {
        motorcycle.turnedOn = false
        motorcycle.ownerId = "user-1"
    }

    private fun openDashboard() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        dashboard = MotorcycleDashboardFragment()
        // commitNow adds the fragment synchronously, so its views exist when the test goes on.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, dashboard).commitNow()
    }

    private fun text(id: Int) = activity.requireViewById<TextView>(id).text.toString()

    /** The buttons take one tap a second, so the clock moves past that first. */
    private fun click(view: View) {
        // idleFor moves Robolectric's clock forward and runs what falls due, so no real time
        // passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        view.performClick()
    }

    private fun click(id: Int) = click(activity.requireViewById<View>(id))

    /**
     * Finds a child fragment by the tag FragmentTags gives its class, or null if none is added
     * under it.
     */
    private inline fun <reified T : Fragment> shown(): T? =
        dashboard.childFragmentManager.findFragmentByTag(FragmentTags.tagFor(T::class)) as T?

    private fun loadingShown(): Boolean {
        // Searches the view tree recursively; any ProgressBar counts, whatever its visibility.
        fun View.hasProgress(): Boolean = this is ProgressBar ||
            (this is ViewGroup && (0 until childCount).any { getChildAt(it).hasProgress() })
        return activity.requireViewById<View>(android.R.id.content).hasProgress()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Up to 500 tries 10 ms apart, about 5 s.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    private fun confirmUnlock(doNotShowAgain: Boolean) {
        click(R.id.dashboard_unlock_command)
        // Waits for the dialog's view, not only the fragment, because its buttons are read next.
        waitFor { shown<UnlockDialog>()?.view != null }
        val dialog = shown<UnlockDialog>()!!
        // The toggle is clicked directly, without the one-second wait that click adds.
        if (doNotShowAgain) dialog.requireView().requireViewById<View>(R.id.dialog_unlock_toggle).performClick()
        click(dialog.requireView().requireViewById<View>(R.id.dialog_unlock_done))
    }

    @Test
    fun `the dashboard shows my motorcycle as the backend has it`() {
        openDashboard()
        waitFor { text(R.id.dashboard_battery_percent) == "80%" }

        assertEquals("64 km", text(R.id.dashboard_range_text))
        assertEquals("~1234 km", text(R.id.dashboard_distance_text))
        assertEquals("12kg CO₂ saved", text(R.id.dashboard_co2_saved))
        assertTrue(text(R.id.dashboard_last_update).startsWith("Last update "))
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.dashboard_unlock_command).visibility)
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.dashboard_pair_vehicle_group).visibility)
    }

    @Test
    fun `turning on goes through its dialog and changes the motorcycle`() {
        openDashboard()
        waitFor { text(R.id.dashboard_battery_percent) == "80%" }

        confirmUnlock(doNotShowAgain = false)
        waitFor { motorcycle.turnedOn }
        waitFor { !loadingShown() }
        assertNull(shown<ErrorDialogFragment>())
    }

    @Test
    fun `a dialog marked do not show again is skipped the next time`() {
        openDashboard()
        waitFor { text(R.id.dashboard_battery_percent) == "80%" }
        confirmUnlock(doNotShowAgain = true)
        waitFor { motorcycle.turnedOn && shown<UnlockDialog>() == null }
        // Turned off by hand so that the second tap has something to change.
        motorcycle.turnedOn = false

        click(R.id.dashboard_unlock_command)
        waitFor { motorcycle.turnedOn }
        // The second tap turned the motorcycle on without the dialog ever being added.
        assertNull(shown<UnlockDialog>())
    }

    @Test
    fun `a refused command shows the error and ends the loading`() {
        motorcycle.turnedOn = true
        openDashboard()
        waitFor { text(R.id.dashboard_battery_percent) == "80%" }

        confirmUnlock(doNotShowAgain = false)
        waitFor { shown<ErrorDialogFragment>() != null }
        assertFalse(loadingShown())
    }

    @Test
    fun `with no motorcycle paired the dashboard offers pairing`() {
        // With no owner, user-1 has no paired motorcycle.
        motorcycle.ownerId = null
        openDashboard()
        waitFor { activity.requireViewById<View>(R.id.dashboard_pair_vehicle_group).visibility == View.VISIBLE }

        click(R.id.dashboard_pair_vehicle)
        // nextStartedActivity gives null if nothing was started, which the next assert catches.
        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals("emobility://motorcycle-pairing-onboarding", started.dataString)
    }
}
