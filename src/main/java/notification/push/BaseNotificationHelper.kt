/*
 * Posts one system notification from a Firebase RemoteMessage and leaves the notification's
 * content to subclasses. show creates the channel on Android O and later, then passes a
 * NotificationCompat.Builder bound to channelId to the subclass's buildNotification. It then posts
 * the result under the subclass's fixed notificationId, so each new post from the same helper
 * replaces the one it posted before. On Android 13 and later the post happens only when
 * POST_NOTIFICATIONS has been granted.
 */
package notification.push

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.config.requireAppConfig
import com.google.firebase.messaging.RemoteMessage
import permissions.onMissingNotificationPermission
import pushnotifications.R
import result.Result
import result.success

abstract class BaseNotificationHelper(
    private val context: Context
) {
    /**
     * Channel id and name are read from the app config once, when the helper is constructed;
     * subclasses may override either.
     */
    open val channelId: String = requireAppConfig().notificationChannelId
    open val channelName: String = requireAppConfig().notificationChannelName
    abstract val notificationId: Int
    /**
     * Resolved on first use in createChannel, which only runs on API levels that have channels.
     */
    private val notificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private fun createChannel(context: Context) {
        // Android keeps an existing channel's importance and user settings when the same id is
        // created again, so repeating this on every show leaves the user's choices in place.
        val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.lightColor = context.getColor(R.color.notification_light)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        notificationManager.createNotificationChannel(notificationChannel)
    }

    private fun showNotification(notification: Notification) {
        // This local compat manager shadows the lazy notificationManager field inside this method.
        val notificationManager = NotificationManagerCompat
            .from(context)
        // Android 13 added a runtime permission for posting notifications; older versions have
        // none to check, so the else branch posts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                notificationManager.notify(
                    notificationId,
                    notification
                )
            } else {
                // Nothing is posted in this branch.
                onMissingNotificationPermission()
            }
        } else {
            notificationManager.notify(
                notificationId,
                notification
            )
        }
    }

    fun show(message: RemoteMessage): Result<Unit, Unit> {
        val result: Result<Unit, Unit> = success(Unit)
        // On Android O and later the channel must exist before posting, or the notification is not
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(context)
        }
        showNotification(
            buildNotification(
                NotificationCompat
                    .Builder(
                        context,
                        channelId
                    ), message
            )
        )
        return result
    }

    protected abstract fun buildNotification(
        builder: NotificationCompat.Builder,
        message: RemoteMessage
    ): Notification
}
