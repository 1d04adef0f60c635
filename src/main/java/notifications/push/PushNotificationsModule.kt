/*
 * Wires the push pipeline from the bottom up. Nineteen renderers each take the Context from the
 * container this module joins, the holder takes all nineteen, and the router takes one more
 * dependency by type. Every binding is a provider, so nothing here is cached between lookups.
 */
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
import org.kodein.di.bindProvider
import org.kodein.di.instance

/**
 * The push pipeline: one renderer per push type, their holder and the router, made anew for each
 * service that asks. The renderers need the app Context.
 */
val pushNotificationsModule = DI.Module("pushNotifications") {
    // Each renderer is bound under its own class, so the holder can ask for them by parameter
    // type. Kodein rejects a second binding of one type in a container unless overriding is
    // allowed.
    bindProvider { ImpactRenderer(instance()) }
    bindProvider { MaintenanceRenderer(instance()) }
    bindProvider { UnexpectedMovementRenderer(instance()) }
    bindProvider { BatteryFullRenderer(instance()) }
    bindProvider { BatteryLowRenderer(instance()) }
    bindProvider { BatteryOutRenderer(instance()) }
    bindProvider { BatteryChargingRenderer(instance()) }
    bindProvider { BatteryWarningRenderer(instance()) }
    bindProvider { ProfileVerifiedRenderer(instance()) }
    bindProvider { ProfileRejectedRenderer(instance()) }
    bindProvider { ProfileExpiresIn14DaysRenderer(instance()) }
    bindProvider { ProfileExpiresIn7DaysRenderer(instance()) }
    bindProvider { ProfileExpiresIn3DaysRenderer(instance()) }
    bindProvider { PasswordExpirationRenderer(instance()) }
    bindProvider { DriverReadyRenderer(instance()) }
    bindProvider { BookingVehicleAssignedRenderer(instance()) }
    bindProvider { UpcomingBookingRenderer(instance()) }
    bindProvider { BookingCanceledRenderer(instance()) }
    bindProvider { BookingAboutToExpireRenderer(instance()) }
    // Nineteen instance() calls, one per holder parameter, each resolved by that parameter's
    // declared type. Adding a renderer needs a binding above plus a matching parameter and call
    // here.
    bindProvider {
        AllPushNotificationRenderer(
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(), instance(), instance(),
            instance(), instance(), instance(), instance(), instance(),
        )
    }
    // Built anew on every lookup, like everything else in this module.
    bindProvider { NotificationRouter(instance()) }
}
