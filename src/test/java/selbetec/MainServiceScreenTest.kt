/*
 * Robolectric tests of MainServiceActivity: the selected service's name and the selector's
 * visibility, moving between the map sheet and the motorcycle dashboard, the menu deep link and
 * the notification permission flow. Setup starts the backend, gives user-1 two services, signs in
 * and selects service-1. restoreTheServices puts both services back after each test, because one
 * test cuts them to one. Waits go through awaitMain with a block that gives null until the
 * expected view, fragment or intent is there.
 */
package selbetec

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.usecase.LoginUseCase
import app.usecase.SelectUserServiceUseCase
import fragments.FragmentTags
import java.time.Duration
import motorcycle.dashboard.view.MotorcycleDashboardFragment
import launcher.awaitMain
import backend.TestBackend.backend
import launcher.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import rootinjection.rootDi
import rootresources.R
import seat.code.emobility.core.permissions.view.RequestPermissionsActivity
import seat.code.emobility.selbetec.view.MainServiceActivity
import servicehome.ServiceHomeFragment
import serviceselector.ServiceSelectorSheet
import vehicle.map.MotorcycleMapSheetFragment
import com.google.android.material.R.id.snackbar_action

@RunWith(RobolectricTestRunner::class)
class MainServiceScreenTest {
    private val login: LoginUseCase by rootDi.instance()
    private val selectService: SelectUserServiceUseCase by rootDi.instance()

    @Before
    fun signedInWithTheFirstServiceSelected() {
        // Touches Robolectric's application before the backend and the use cases are used; the
        // returned value is not kept.
        RuntimeEnvironment.getApplication()
        startBackend()
        userHas("service-1", "service-2")
        assertTrue(login("rider@example.com", "secret123").isRight())
        assertTrue(selectService("service-1").isRight())
    }

    @After
    fun restoreTheServices() = userHas("service-1", "service-2")

    private fun userHas(vararg serviceIds: String) {
        // Replaces the whole list for user-1, so a call with one id removes the others rather than
        // adding to them.
        backend.state.userServices["user-1"] = serviceIds.toMutableList()
    }

    /**
     * The block gives the selector only when both its text and its visibility match. A stale
     * state, such as the old name still showing, therefore keeps the wait going.
     */
    private fun ActivityController<MainServiceActivity>.awaitSelector(name: String, visibility: Int) = awaitMain {
        get().requireViewById<TextView>(R.id.service_selector)
            .takeIf { it.text == name && it.visibility == visibility }
    }

    @Test
    fun `the selected service's name and the selector show with two services, and hide after a resume with one`() {
        val screen = Robolectric.buildActivity(MainServiceActivity::class.java).setup()
        screen.awaitSelector("Motorcycle sharing", View.VISIBLE)
        val main = screen.get().supportFragmentManager.fragments.single()
        val home = main.childFragmentManager.findFragmentById(R.id.service_fragment) as ServiceHomeFragment
        awaitMain { home.childFragmentManager.findFragmentById(R.id.service_home_container) as? MotorcycleMapSheetFragment }

        // Leaves the user with service-2 only. After the pause, the 200 ms sleep and the resume,
        // the selector must read Scheduled cars and be GONE.
        userHas("service-2")
        screen.pause()
        Thread.sleep(200)
        screen.resume()
        screen.awaitSelector("Scheduled cars", View.GONE)
    }

    @Test
    fun `picking another service in the selector sheet shows its name`() {
        val screen = Robolectric.buildActivity(MainServiceActivity::class.java).setup()
        val selector = screen.awaitSelector("Motorcycle sharing", View.VISIBLE)
        // The refresh that the resume started re-selects the stored service when it ends, undoing
        // a pick made meanwhile, so the pick waits for it.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

        // The tap opens ServiceSelectorSheet in the main fragment's child manager, under the tag
        // FragmentTags gives that class.
        selector.performClick()
        val main = screen.get().supportFragmentManager.fragments.single()
        val sheet = awaitMain {
            main.childFragmentManager.findFragmentByTag(FragmentTags.tagFor(ServiceSelectorSheet::class)) as? ServiceSelectorSheet
        }
        val rows = sheet.binding.serviceSelectorList
        // The row is searched among the list's children present at each try, since the rows may
        // not be bound when the sheet is first found.
        awaitMain { (0 until rows.childCount).map(rows::getChildAt).find { (it as TextView).text == "Scheduled cars" } }
            .performClick()

        screen.awaitSelector("Scheduled cars", View.VISIBLE)
        // Passes only once the sheet is no longer added, which shows that the pick also closed it.
        awaitMain { sheet.takeUnless { it.isAdded } }
    }

    @Test
    fun `the name and the selector come back when the screen is recreated`() {
        val screen = Robolectric.buildActivity(MainServiceActivity::class.java).setup()
        screen.awaitSelector("Motorcycle sharing", View.VISIBLE)

        // recreate() destroys and rebuilds the activity, so the name and the selector must be
        // filled in again for the new views.
        screen.recreate()
        screen.awaitSelector("Motorcycle sharing", View.VISIBLE)
    }

    @Test
    fun `the vehicle button opens the dashboard, its map button goes back, and the menu button opens the menu`() {
        val screen = Robolectric.buildActivity(MainServiceActivity::class.java).setup()
        screen.awaitSelector("Motorcycle sharing", View.VISIBLE)
        val main = screen.get().supportFragmentManager.fragments.single()
        val home = main.childFragmentManager.findFragmentById(R.id.service_fragment) as ServiceHomeFragment
        val mapSheet = awaitMain { home.childFragmentManager.findFragmentById(R.id.service_home_container) as? MotorcycleMapSheetFragment }

        // Advances the main looper's clock by two seconds, so work posted with a delay up to then
        // runs before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        mapSheet.requireView().requireViewById<View>(motorcycle.dashboard.mapsheet.R.id.vehicle_button).performClick()
        val dashboard = awaitMain { home.childFragmentManager.fragments.filterIsInstance<MotorcycleDashboardFragment>().singleOrNull()?.view }
        // The map sheet is hidden, not removed, so the same mapSheet object is expected to show
        // again when the map button is tapped.
        assertTrue(mapSheet.isHidden)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        dashboard.requireViewById<View>(motorcycle.R.id.dashboard_map_button).performClick()
        awaitMain { mapSheet.takeUnless { it.isHidden } }

        screen.get().requireViewById<View>(R.id.menu).performClick()
        // The menu is reached through a deep link intent, which is read from the application's
        // queue of started activities.
        assertEquals("emobility://menu", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
    }

    /** Answers the activity's last permission request as the system's dialog would. */
    private fun Activity.answerPermissionRequest(granted: Boolean) {
        // lastRequestedPermission stays null until the activity calls requestPermissions, so the
        // wait ends at the request.
        val request = awaitMain { shadowOf(this).lastRequestedPermission }
        val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // Only one result is passed, so this answers a request of a single permission.
        onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    /** Opens the screen, denies the notification permission it asks for at start, and taps Allow in the rationale. */
    private fun denyAtStartThenAllow(): MainServiceActivity {
        val screen = Robolectric.buildActivity(MainServiceActivity::class.java).setup().get()
        val request = awaitMain {
            // Drains the started-activity queue until the intent for RequestPermissionsActivity
            // comes up; any intents queued before it are dropped.
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
                .firstOrNull { it.component?.className == RequestPermissionsActivity::class.java.name }
        }
        // That intent is run as its own activity, and the permission request made at start is
        // denied there.
        Robolectric.buildActivity(RequestPermissionsActivity::class.java, request).setup().get().answerPermissionRequest(false)
        // After the rationale's positive button is tapped, MainServiceActivity itself must ask
        // again, so the wait is on its own lastRequestedPermission.
        awaitMain { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { shadowOf(screen).lastRequestedPermission }
        return screen
    }

    @Test
    fun `a notification permission denied again after the rationale shows the error, whose Settings opens the notification settings`() {
        val screen = denyAtStartThenAllow()
        screen.answerPermissionRequest(false)
        awaitMain { screen.findViewById<View>(snackbar_action) }.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
    }

    @Test
    fun `a notification permission granted after the rationale shows nothing more`() {
        val screen = denyAtStartThenAllow()
        // The shadow application is granted the permission before the result arrives, so a later
        // permission check by the screen agrees with the granted answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        screen.answerPermissionRequest(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The rationale is the one dialog the flow has shown, so a count of 1 means no further
        // dialog appeared.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        assertNull(screen.findViewById(snackbar_action))
    }
}
