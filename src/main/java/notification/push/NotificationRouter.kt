/*
 * Chooses which push-notification renderer handles an incoming message by reading the "type" entry
 * of its data map. resolveRenderer compares that value case-sensitively against nineteen fixed
 * strings and returns the matching renderer from the injected AllPushNotificationRenderer, wrapped
 * in success. A missing "type" entry or any other value gives failure(Unit), so callers can drop
 * messages they do not recognise. The strings in the companion object must match what the sender
 * puts in the message exactly, and renaming one stops those messages from being routed.
 */
package notification.push

import notifications.push.AllPushNotificationRenderer
import result.Result
import result.failure
import result.success

internal class NotificationRouter(
    private val allPushNotificationRenderer: AllPushNotificationRenderer
) {
    /**
     * Example: a map with "type" to "low-battery" gives success(batteryLowRenderer).
     * "Low-Battery", or a map with no "type" key, gives failure(Unit), because the lookup then
     * yields a value or null that no branch matches.
     */
    fun resolveRenderer(message: Map<String, String>): Result<Unit, RemoteNotificationHelper> =
        when (message[NOTIFICATION_TYPE_KEY]) {
            IMPACT_NOTIFICATION_TYPE -> success(allPushNotificationRenderer.impactRenderer)
            MAINTENANCE_NOTIFICATION_TYPE -> success(allPushNotificationRenderer.maintenanceRenderer)
            UNEXPECTED_MOVEMENT_NOTIFICATION_TYPE -> success(allPushNotificationRenderer.unexpectedMovementRenderer)
            BOOKING_CANCELED -> success(allPushNotificationRenderer.bookingCanceledRenderer)
            BATTERY_LOW -> success(allPushNotificationRenderer.batteryLowRenderer)
            // The value "start-charging-battery" routes to the renderer named
            // batteryChargingRenderer.
            START_CHARGING_BATTERY -> success(allPushNotificationRenderer.batteryChargingRenderer)
            OUT_BATTERY -> success(allPushNotificationRenderer.batteryOutRenderer)
            WARNING_BATTERY -> success(allPushNotificationRenderer.batteryWarningRenderer)
            UPCOMING_BOOKING -> success(allPushNotificationRenderer.upcomingBookingRenderer)
            DRIVER_READY -> success(allPushNotificationRenderer.driverReadyRenderer)
            PASSWORD_EXPIRATION -> success(allPushNotificationRenderer.passwordExpirationRenderer)
            // The three profile-expiry values map to three separate renderers, and only the day
            // count in the string tells them apart.
            PROFILE_EXPIRES_IN_3_DAYS -> success(allPushNotificationRenderer.profileExpiresIn3daysRenderer)
            PROFILE_EXPIRES_IN_7_DAYS -> success(allPushNotificationRenderer.profileExpiresIn7daysRenderer)
            PROFILE_EXPIRES_IN_14_DAYS -> success(allPushNotificationRenderer.profileExpiresIn14daysRenderer)
            BOOKING_VEHICLE_ASSIGNED -> success(allPushNotificationRenderer.bookingVehicleAssignedRenderer)
            BOOKING_ABOUT_TO_EXPIRE -> success(allPushNotificationRenderer.bookingAboutToExpireRenderer)
            PROFILE_VERIFIED -> success(allPushNotificationRenderer.profileVerifiedRenderer)
            PROFILE_REJECTED -> success(allPushNotificationRenderer.profileRejectedRenderer)
            FULLY_CHARGED_BATTERY -> success(allPushNotificationRenderer.batteryFullRenderer)
            else -> failure(Unit)
        }

    companion object {
        /**
         * This key is looked up in the message data, and its value is compared with every type
         * string below.
         */
        private const val NOTIFICATION_TYPE_KEY = "type"
        private const val IMPACT_NOTIFICATION_TYPE = "impact"
        private const val MAINTENANCE_NOTIFICATION_TYPE = "maintenance"
        private const val UNEXPECTED_MOVEMENT_NOTIFICATION_TYPE = "unexpected-movement"
        private const val BOOKING_CANCELED = "booking-canceled"
        private const val BATTERY_LOW = "low-battery"
        private const val START_CHARGING_BATTERY = "start-charging-battery"
        private const val OUT_BATTERY = "out-battery"
        private const val WARNING_BATTERY = "warning-battery"
        private const val UPCOMING_BOOKING = "upcoming-booking"
        private const val DRIVER_READY = "driver-ready"
        private const val PASSWORD_EXPIRATION = "password-expiration"
        private const val PROFILE_EXPIRES_IN_3_DAYS = "profile-expires-in-3-days"
        private const val PROFILE_EXPIRES_IN_7_DAYS = "profile-expires-in-7-days"
        private const val PROFILE_EXPIRES_IN_14_DAYS = "profile-expires-in-14-days"
        private const val BOOKING_VEHICLE_ASSIGNED = "booking-vehicle-assigned"
        private const val BOOKING_ABOUT_TO_EXPIRE = "booking-about-to-expire"
        private const val PROFILE_VERIFIED = "profile-verified"
        private const val PROFILE_REJECTED = "profile-rejected"
        private const val FULLY_CHARGED_BATTERY = "fully-charged-battery"
    }
}
