package notification.push

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import injection.notificationsDi
import org.kodein.di.instance
import result.onSuccess

/**
 * Receives the app's pushes and shows the notification of the push's type; a push of no known
 * type shows nothing.
 */
class PushNotificationService : FirebaseMessagingService() {

    private val router: NotificationRouter by notificationsDi().instance()

    override fun onMessageReceived(message: RemoteMessage) {
        router.resolveRenderer(message.data).onSuccess { renderer -> renderer.show(message) }
    }
}
