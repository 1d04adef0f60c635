package notifications.push

import notification.push.NotificationRouter
import notifications.push.renderers.BatteryChargingRenderer
import notifications.push.renderers.BatteryFullRenderer
import notifications.push.renderers.BatteryLowRenderer
import notifications.push.renderers.BatteryOutRenderer
import notifications.push.renderers.BatteryWarningRenderer
import notifications.push.renderers.BookingAboutToExpireRenderer
import notifications.push.renderers.BookingCanceledRenderer
import notifications.push.renderers.BookingVehicleAssignedRenderer
import notifications.push.renderers.DriverReadyRenderer
import notifications.push.renderers.ImpactRenderer
import notifications.push.renderers.MaintenanceRenderer
import notifications.push.renderers.PasswordExpirationRenderer
import notifications.push.renderers.ProfileExpiresIn14DaysRenderer
import notifications.push.renderers.ProfileExpiresIn3DaysRenderer
import notifications.push.renderers.ProfileExpiresIn7DaysRenderer
import notifications.push.renderers.ProfileRejectedRenderer
import notifications.push.renderers.ProfileVerifiedRenderer
import notifications.push.renderers.UnexpectedMovementRenderer
import notifications.push.renderers.UpcomingBookingRenderer
import org.kodein.di.DI
import org.kodein.di.bindSingleton
import org.kodein.di.instance

/**
 * The push pipeline: one renderer per push type, their holder and the router. The renderers need
 * the app Context.
 */
val pushNotificationsModule = DI.Module("pushNotifications") {
    bindSingleton { ImpactRenderer(instance()) }
    bindSingleton { MaintenanceRenderer(instance()) }
    bindSingleton { UnexpectedMovementRenderer(instance()) }
    bindSingleton { BatteryFullRenderer(instance()) }
    bindSingleton { BatteryLowRenderer(instance()) }
    bindSingleton { BatteryOutRenderer(instance()) }
    bindSingleton { BatteryChargingRenderer(instance()) }
    bindSingleton { BatteryWarningRenderer(instance()) }
    bindSingleton { ProfileVerifiedRenderer(instance()) }
    bindSingleton { ProfileRejectedRenderer(instance()) }
    bindSingleton { ProfileExpiresIn14DaysRenderer(instance()) }
    bindSingleton { ProfileExpiresIn7DaysRenderer(instance()) }
    bindSingleton { ProfileExpiresIn3DaysRenderer(instance()) }
    bindSingleton { PasswordExpirationRenderer(instance()) }
    bindSingleton { DriverReadyRenderer(instance()) }
    bindSingleton { BookingVehicleAssignedRenderer(instance()) }
    bindSingleton { UpcomingBookingRenderer(instance()) }
    bindSingleton { BookingCanceledRenderer(instance()) }
    bindSingleton { BookingAboutToExpireRenderer(instance()) }
    bindSingleton {
        AllPushNotificationRenderer(
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(),
        )
    }
    bindSingleton { NotificationRouter(instance()) }
}
