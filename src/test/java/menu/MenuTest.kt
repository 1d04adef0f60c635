/*
 * Robolectric tests of the menu screen. They check which rows MenuComposerFragment adds for the
 * feature flags and sign-in state, and that links in the cached remote menu open in the webview
 * screen or only after a confirmation dialog. Contact support must choose between a support URL
 * and the contact-support screen, and switching project must clear the token before the project
 * selector opens. Stores and the sign-in flow come from DiHolder's container and are reset before
 * each test. configure replaces the app config and features for the next menu opened, and waitFor
 * and tap drive the main looper and Robolectric's clock.
 */
package menu

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import app.config.AppHolder
import app.config.requireAppConfig
import app.config.requireAppFeatures
import app.di.eager.DiHolder
import app.model.SignedInState
import app.session.AppPreferencesStore
import app.session.OfflinePreferencesStore
import app.state.AnonymousTokenRepository
import app.ui.dialog.MenuDialogFragment
import appversion.AppVersionFragment
import kotlinx.coroutines.flow.MutableStateFlow
import menu.ui.ContactSupportFragment
import menu.ui.LoginFragment
import menu.ui.MenuAccountFragment
import menu.ui.MenuActivity
import menu.ui.MenuComposerFragment
import menu.ui.MenuFragment
import menu.ui.MenuItemFragment
import menu.ui.MenuLoggedInFragment
import menu.ui.MenuNotificationsFragment
import menu.ui.MenuServiceHoursFragment
import menu.ui.MenuSwitchProjectFragment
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
import org.robolectric.android.controller.ActivityController
import seat.code.emobility.storage.model.PersistedAnonymousToken
import seat.code.emobility.storage.model.PersistedProjectConfiguration
import seat.code.emobility.storage.model.PersistedProjectConfigurationMainMenuItem
import seat.code.emobility.webview.view.WebviewActivity
import settings.AppFeatures
import java.net.URLEncoder
import java.time.Duration
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class MenuTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Setting this flow is how the tests sign in and out.
     */
    private val signedIn: MutableStateFlow<SignedInState> by DiHolder.di.instance()
    private val appPreferences: AppPreferencesStore by DiHolder.di.instance()
    private val offlinePreferences: OfflinePreferencesStore by DiHolder.di.instance()
    private val tokens: AnonymousTokenRepository by DiHolder.di.instance()

    @Before
    fun noProject() {
        // Clears the anonymous token so no project is set, and signs out, before each test.
        tokens.clear()
        signedIn.value = SignedInState.SignedOut
    }

    @Test
    fun `the rows follow the feature flags and whether the user is signed in`() {
        // With help, service hours and app version off, those rows must stay empty.
        configure(help = false, serviceHours = false, appVersion = false)
        val menu = openMenu()
        // single() fails unless the activity holds exactly one fragment, the composer.
        val composer = menu.get().supportFragmentManager.fragments.single() as MenuComposerFragment
        // Waits for the login row, whose fragment depends on the sign-in state.
        waitFor { composer.row(R.id.menuLoginItem) is LoginFragment }
        // Null expects no fragment in that container while signed out.
        assertRow(composer, R.id.menuNotificationItem, null)
        assertRow(composer, R.id.menuAccountItem, null)
        assertRow(composer, R.id.menuMessages, ContactSupportFragment::class)
        assertRow(composer, R.id.menuAppVersion, null)
        assertRow(composer, R.id.menuSwitchProjectItem, MenuSwitchProjectFragment::class)
        assertRow(composer, R.id.menuComposerRecyclerView, MenuFragment::class)

        signedIn.value = SignedInState.SignedIn
        // Pausing and resuming makes the composer pick up the new sign-in state.
        menu.pause().resume()
        waitFor { composer.row(R.id.menuLoginItem) is MenuLoggedInFragment }
        assertRow(composer, R.id.menuNotificationItem, MenuNotificationsFragment::class)
        assertRow(composer, R.id.menuAccountItem, MenuAccountFragment::class)
        // Signed in, but help and service hours are still off in the config.
        assertRow(composer, R.id.menuItem, null)
        assertRow(composer, R.id.menuServiceHoursItem, null)

        // Turns all three on and checks them on a newly opened menu.
        configure(help = true, serviceHours = true, appVersion = true)
        val allRows = openMenu().get().supportFragmentManager.fragments.single() as MenuComposerFragment
        waitFor { allRows.row(R.id.menuLoginItem) is MenuLoggedInFragment }
        assertRow(allRows, R.id.menuItem, MenuItemFragment::class)
        assertRow(allRows, R.id.menuServiceHoursItem, MenuServiceHoursFragment::class)
        assertRow(allRows, R.id.menuAppVersion, AppVersionFragment::class)
        assertEquals("Version 1.0.0", allRows.requireView().requireViewById<TextView>(R.id.appVersionText).text.toString())
    }

    @Test
    fun `an in-app link of the remote menu closes the menu and opens the webview screen loading it`() {
        configure()
        // Writes the remote menu into offline preferences, where the menu list reads it.
        cacheMenu(item("webview", "Terms", "https://example.com/terms"), item("external", "Website", "https://www.example.com"))
        val menu = openMenu()
        val list = remoteMenu(menu)
        // Two visible cached items give two list rows.
        waitFor { list.childCount == 2 }

        list.getChildAt(0).performClick()
        val intent = startedIntent()
        // The intent is an app link whose host names the webview and whose encodedUrl parameter
        // carries the URL-encoded target.
        assertEquals("webview", intent.data!!.host)
        assertEquals(URLEncoder.encode("https://example.com/terms", "UTF-8"), intent.data!!.getQueryParameter("encodedUrl"))
        assertTrue(menu.get().isFinishing)

        // The manifest must route that link to WebviewActivity.
        assertEquals(WebviewActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val page = Robolectric.buildActivity(WebviewActivity::class.java, intent).setup().get()
        // The webview screen loads the decoded URL in the WebView of its single fragment.
        assertEquals("https://example.com/terms", shadowOf(page.supportFragmentManager.fragments.single().requireView() as WebView).lastLoadedUrl)
    }

    @Test
    fun `an external link opens only after it is confirmed, and hidden items are left out`() {
        configure()
        // The second item is hidden, so only one row appears.
        cacheMenu(item("external", "Website", "https://www.example.com"), item("webview", "Old", "https://example.com/old", visible = false))
        val menu = openMenu()
        val list = remoteMenu(menu)
        waitFor { list.childCount == 1 }

        list.getChildAt(0).performClick()
        // Lets the confirmation dialog be added before it is looked up.
        idle()
        val listFragment = (menu.get().supportFragmentManager.fragments.single() as MenuComposerFragment)
            .row(R.id.menuComposerRecyclerView)!!
        // The confirmation is a MenuDialogFragment in the list row's child fragment manager.
        val dialog = listFragment.childFragmentManager.fragments.single() as MenuDialogFragment
        // Nothing is started before the link is confirmed.
        assertNull(shadowOf(app).nextStartedActivity)
        dialog.requireView().requireViewById<Button>(R.id.menuDialogPositive).performClick()
        // An external link is started with the raw URL, not through the webview link.
        assertEquals("https://www.example.com", startedIntent().dataString)
    }

    @Test
    fun `contact support opens the support url in the webview, or the contact-support screen without one`() {
        // With an empty support URL, the contact-support link is used instead.
        configure(contactSupportUrl = "")
        tap(openMenu().get().requireViewById<TextView>(R.id.contactSupport))
        assertEquals("emobility://contact-support", startedIntent().dataString)

        // A non-empty support URL is opened through the webview link instead.
        configure(contactSupportUrl = "https://support.example.com")
        tap(openMenu().get().requireViewById<TextView>(R.id.contactSupport))
        val intent = startedIntent()
        assertEquals("webview", intent.data!!.host)
        assertEquals(URLEncoder.encode("https://support.example.com", "UTF-8"), intent.data!!.getQueryParameter("encodedUrl"))
    }

    @Test
    fun `switching project removes the project's data and opens the project selector`() {
        configure()
        // Saved directly, so the switch-project row has a project name to show.
        appPreferences.saveAnonymousToken(PersistedAnonymousToken("demo", "token-1", "Demo project"))
        val menu = openMenu()
        val row = menu.get().requireViewById<TextView>(R.id.menuSwitchProject)
        waitFor { row.text == "Project: Demo project" }

        tap(row)
        // The confirmation dialog is shown in the switch-project row's child fragment manager.
        waitFor { switchProjectDialog(menu) != null }
        assertNull(shadowOf(app).nextStartedActivity)
        switchProjectDialog(menu)!!.requireView().requireViewById<Button>(R.id.menuDialogPositive).performClick()
        // Peeking does not remove the intent, so startedIntent below still gets it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }

        val intent = startedIntent()
        assertEquals("emobility://project-selector", intent.dataString)
        // CLEAR_TASK makes the project selector start a fresh task with nothing of the old project
        // behind it.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertNull(appPreferences.getAnonymousToken())
        assertTrue(menu.get().isFinishing)
    }

    /**
     * singleOrNull gives null while no dialog is shown, and also when the row holds more than one
     * child fragment.
     */
    private fun switchProjectDialog(menu: ActivityController<MenuActivity>): DialogFragment? =
        (menu.get().supportFragmentManager.fragments.single() as MenuComposerFragment)
            .row(R.id.menuSwitchProjectItem)!!.childFragmentManager.fragments.singleOrNull() as? DialogFragment

    private fun remoteMenu(menu: ActivityController<MenuActivity>): RecyclerView =
        menu.get().requireViewById(R.id.recyclerView)

    private fun item(type: String, label: String, url: String, visible: Boolean = true) =
        PersistedProjectConfigurationMainMenuItem(type, label, url, visible)

    /**
     * Only the main menu items are filled; the other lists are empty and the flag is false.
     */
    private fun cacheMenu(vararg items: PersistedProjectConfigurationMainMenuItem) =
        offlinePreferences.saveProjectConfiguration(PersistedProjectConfiguration(items.toList(), emptyList(), emptyList(), false))

    /**
     * setup runs create, start and resume, and idle then runs the work they posted.
     */
    private fun openMenu(): ActivityController<MenuActivity> =
        Robolectric.buildActivity(MenuActivity::class.java).setup().also { idle() }

    private fun Fragment.row(container: Int): Fragment? = childFragmentManager.findFragmentById(container)

    /**
     * Compares the class of the container's fragment, where null means no fragment.
     */
    private fun assertRow(composer: MenuComposerFragment, container: Int, row: KClass<out Fragment>?) =
        assertEquals(row, composer.row(container)?.let { it::class })

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next start, or null
     * if there is none.
     */
    private fun startedIntent(): Intent = shadowOf(app).nextStartedActivity

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the background work finish and post back to the main thread. */
    private fun waitFor(condition: () -> Boolean) {
        // Up to 30 s of wall time, polling every 10 ms.
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }

    /** Taps the row as a user would, more than a second after the screen opened (rows ignore faster taps). */
    private fun tap(view: View) {
        // idleFor moves Robolectric's clock rather than the wall clock, so the two seconds take no
        // real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        view.performClick()
    }

    /**
     * Rebuilds the config and features from the current ones, changing only contactSupportUrl and
     * the help, service hours and app version flags. Notifications, account, contact support and
     * switch project are always set visible. The default contactSupportUrl is read at call time
     * from the current config.
     */
    private fun configure(
        help: Boolean = true,
        serviceHours: Boolean = true,
        appVersion: Boolean = true,
        contactSupportUrl: String = requireAppConfig().contactSupportUrl,
    ) {
        val config = requireAppConfig()
        val features = requireAppFeatures()
        AppHolder.configure(
            AppConfig(
                config.baseUrl, config.environment, config.navigationConfig, config.notificationChannelId,
                config.notificationChannelName, config.countryCode, config.defaultCountryCode, contactSupportUrl,
                config.kickScooterServiceIds, config.defaultZoom, config.defaultLatitude, config.defaultLongitude,
                config.bookingDurationHours(),
            ),
            AppFeatures(
                features.isRfidEnabled(), features.motorcycleEnabled, features.bicycleEnabled,
                features.rideHailingCarEnabled, features.carEnabled, features.kickScooterEnabled,
                isNotificationsVisible = true, isMenuItemVisible = help, isAccountVisible = true,
                isServiceHoursVisible = serviceHours, isContactSupportVisible = true,
                isAppVersionVisible = appVersion, isSwitchProjectVisible = true,
            ),
        )
    }
}
