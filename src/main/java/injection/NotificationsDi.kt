package injection

import app.di.CoreDiModule
import app.notifications.NotificationRepository
import app.notifications.NotificationRepositoryImpl
import notifications.domain.NotificationsUseCase
import notifications.presentation.NotificationsPresenter
import notifications.push.pushNotificationsModule
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.bindSingleton
import org.kodein.di.instance
import seat.code.emobility.api.di.apiModule
import text.format.DateFormatter

/**
 * The notifications container: the in-app list and the pushes. The presenter is a provider: its
 * scopes end with its view.
 */
object NotificationsDi {
    val di = DI.lazy {
        import(CoreDiModule.module())
        import(apiModule)
        import(pushNotificationsModule)
        bindSingleton { DateFormatter() }
        bindSingleton<NotificationRepository> { NotificationRepositoryImpl(instance()) }
        bindProvider { NotificationsUseCase(instance()) }
        bindProvider { NotificationsPresenter(instance(), instance()) }
    }
}

fun notificationsDi(): DI = NotificationsDi.di
