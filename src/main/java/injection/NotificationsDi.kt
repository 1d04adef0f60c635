package injection

import app.di.CoreDiModule
import notifications.push.pushNotificationsModule
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import text.format.DateFormatter

/**
 * The notifications container: the in-app list and the pushes.
 */
object NotificationsDi {
    val di = DI.lazy {
        import(CoreDiModule.module())
        import(pushNotificationsModule)
        bindSingleton { DateFormatter() }
    }
}

fun notificationsDi(): DI = NotificationsDi.di
