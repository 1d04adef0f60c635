package notifications

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.navigation.routes.getNotificationsRoute
import app.session.SessionStore
import backend.BackendStandIn
import backend.BackendState
import injection.notificationsDi
import navigation.navigate
import notificationlist.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import seat.code.emobility.notifications.view.NotificationsActivity
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class NotificationsListTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** The stand-in listens where config.xml points the app. */
    private val backend = BackendStandIn.start(8089)

    @Before
    fun signIn() {
        notificationsDi().direct.instance<SessionStore>().accessToken = backend.state.openSession("user-1").accessToken
    }

    @After
    fun stopBackend() = backend.stop()

    private fun openList(): NotificationsActivity {
        navigate(app, getNotificationsRoute())
        return Robolectric.buildActivity(NotificationsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    private val NotificationsActivity.list: RecyclerView get() = requireViewById(R.id.notifications)

    private fun RecyclerView.waitForRows(count: Int) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter!!.itemCount == count) return
            Thread.sleep(10)
        }
        assertEquals(count, adapter!!.itemCount)
    }

    @Test
    fun `the list opens on the first page of the user's notifications and loads the next on scroll`() {
        val newest = Date(System.currentTimeMillis() - 60_000)
        backend.state.notifications.clear()
        (0 until 12).forEach { index ->
            val type = if (index == 0) "battery-low" else "maintenance"
            backend.state.notifications += BackendState.Notification("n-$index", "user-1", type, "moto-1", Date(newest.time - index * 60_000L))
        }

        val list = openList().list
        list.waitForRows(10)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(app.getString(R.string.battery_low_title), first.requireViewById<TextView>(R.id.notification_title_tv).text)
        assertEquals(app.getString(R.string.battery_low_description), first.requireViewById<TextView>(R.id.notification_description_tv).text)
        assertEquals(SimpleDateFormat("dd/MM/yyyy").format(newest), first.requireViewById<TextView>(R.id.notification_date_tv).text)
        assertEquals(SimpleDateFormat("HH:mm").format(newest), first.requireViewById<TextView>(R.id.notification_time_tv).text)

        list.scrollToPosition(9)
        list.waitForRows(12)
    }

    @Test
    fun `a notification of a type the app does not know is left out, and back closes the list`() {
        backend.state.notifications += BackendState.Notification("n-new", "user-1", "tyre-pressure", "moto-1", Date())

        val activity = openList()
        activity.list.waitForRows(3)

        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
