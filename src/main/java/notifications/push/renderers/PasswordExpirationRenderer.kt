/*
 * Shows the password-expiration push. The layout, notification id and two fixed texts are what
 * this class adds to RemoteNotificationHelper.
 */
package notifications.push.renderers

import android.content.Context
import android.widget.RemoteViews
import com.google.firebase.messaging.RemoteMessage
import notification.push.RemoteNotificationHelper
import pushnotifications.R

class PasswordExpirationRenderer(private val context: Context) : RemoteNotificationHelper(context) {
    /**
     * 1014, distinct from every other renderer's id.
     */
    override val notificationId: Int = 1014
    override val layoutId: Int = R.layout.push_notification_password_expiration

    override fun customizeRemoteViews(view: RemoteViews, message: RemoteMessage) {
        // The helper's customizing comes first. The texts do not vary with the push data.
        super.customizeRemoteViews(view, message)
        view.setTextViewText(R.id.push_notification_title, context.getString(R.string.push_password_expiration_title))
        view.setTextViewText(R.id.push_notification_text, context.getString(R.string.push_password_expiration_text))
    }
}
