/*
 * Feeds RemoteMessages straight into a freshly created `PushNotificationService` and inspects what
 * the shadow NotificationManager holds. The posting permission is granted before each message. A
 * known type should yield one notification on the "emobility" channel, using a custom layout whose
 * tap intent carries the notifications deep link. An unknown type, or no type at all, should yield
 * nothing.
 */
package notifications

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import notification.push.PushNotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pushnotifications.R

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private fun receive(vararg data: Pair<String, String>) {
        // Granted on every call, so both tests run with the permission and differ only in the
        // message data.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val message = RemoteMessage.Builder("emobility@push").setData(mapOf(*data)).build()
        // Calling `onMessageReceived` directly skips any real delivery, so only the service's
        // handling of the data map is tested.
        Robolectric.buildService(PushNotificationService::class.java).create().get().onMessageReceived(message)
    }

    @Test
    fun `a push of a known type posts its notification on the app's channel with its layout`() {
        receive("type" to "low-battery")

        val posted = shadowOf(notificationManager).allNotifications.single()
        assertEquals("emobility", posted.channelId)
        assertEquals("emobility", notificationManager.getNotificationChannel("emobility").id)
        val content = posted.contentView
        assertEquals(R.layout.push_notification_battery_low, content.layoutId)
        // Applying the RemoteViews into a throwaway parent inflates the layout, so the title text
        // can be read as shown.
        val shown = content.apply(app, FrameLayout(app))
        assertEquals(app.getString(R.string.battery_low_title), shown.requireViewById<TextView>(R.id.push_notification_title).text)
        assertEquals("emobility://notifications", shadowOf(posted.contentIntent).savedIntent.dataString)
    }

    @Test
    fun `a push of an unknown type or with no type posts nothing`() {
        // One message has an unrecognised type and one has no "type" key; the assertion below
        // requires that neither posts anything.
        receive("type" to "something-new")
        receive("title" to "no type")

        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }
}
