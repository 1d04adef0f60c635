/*
 * Renders a push message as a notification with a custom RemoteViews layout that subclasses
 * supply. buildNotification fills the builder with the shared icon, accent colour, decorated
 * custom-view style, alarm category and group. It then lets the subclass fill the views through
 * customizeRemoteViews and attaches a tap intent that opens the environment's notification link.
 * The RemoteViews object is created once per helper and reused on every build, so values a
 * subclass set for one message stay in place unless a later call overwrites them.
 */
package notification.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import app.config.requireAppConfig
import com.google.firebase.messaging.RemoteMessage
import environment.endpointsForEnvironment
import pushnotifications.R

abstract class RemoteNotificationHelper(private val context: Context) : BaseNotificationHelper(context) {
    private val packageName by lazy {
        context.applicationContext?.packageName
    }
    /**
     * Lazy so that layoutId, which the subclass defines, is read after the subclass has finished
     * constructing rather than during this base class's constructor.
     */
    private val remoteViews by lazy {
        RemoteViews(
            packageName,
            layoutId
        )
    }
    private val resources
        get() = context.resources

    /**
     * The link URL is looked up for the current environment each time a notification is built.
     */
    private fun createContentIntent(): PendingIntent {
        val url = endpointsForEnvironment
            .invoke(requireAppConfig().environment)
            .notificationLink
            .url
        val contentUri = url.toUri()
        val intent = Intent(
            Intent.ACTION_VIEW,
            contentUri
        )

        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )

        // Android 12 and later require an explicit mutability flag on every PendingIntent, and
        // older versions do not.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Using notificationId as the request code gives each helper its own PendingIntent; with
        // FLAG_UPDATE_CURRENT, a later build with the same id updates that PendingIntent instead
        // of adding another.
        return PendingIntent.getActivity(
            context,
            /* requestCode = */
            notificationId,
            intent,
            flags
        )
    }

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Empty hook; overrides receive the shared remoteViews and the message to fill the layout
     * from.
     */
    @CallSuper
    open fun customizeRemoteViews(
        view: RemoteViews,
        message: RemoteMessage
    ) {
    }

    /**
     * An override must call this so that the shared styling, custom view and tap intent are still
     * applied.
     */
    @CallSuper
    override fun buildNotification(builder: NotificationCompat.Builder, message: RemoteMessage): Notification {
        builder.setSmallIcon(R.drawable.ic_notification)
        builder.setColor(
            resources.getColor(
                R.color.notification_accent,
                null
            )
        )
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        builder.setCategory(NotificationCompat.CATEGORY_ALARM)
        // Every helper uses the same group key, so Android can bundle their notifications
        // together.
        builder.setGroup("notifications:alarm")
        builder.setCustomContentView(remoteViews)
        // Runs before build() so that the subclass's changes to the shared view are part of the
        // built notification.
        customizeRemoteViews(
            remoteViews,
            message
        )
        builder.setContentIntent(createContentIntent())
        // Tapping the notification dismisses it.
        builder.setAutoCancel(true)
        builder.setShowWhen(true)
        return builder.build()
    }

    companion object
}
