/*
 * Groups one renderer per push notification kind into a single holder, so a caller can receive all
 * nineteen through one constructor argument. Each renderer is passed in once and kept in a private
 * constructor property. The public read-only properties below hand back that same instance on
 * every read, with no lookup, creation or caching of their own. Nothing here chooses between
 * renderers; that choice rests with whoever reads these properties.
 */
package notifications.push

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

/**
 * As a data class, its equals, hashCode, toString and copy are generated from all nineteen
 * constructor properties, even though they are private. Two holders compare equal only when every
 * renderer compares equal, and copy can swap a single renderer while keeping the rest.
 */
data class AllPushNotificationRenderer(
    private val impactPushNotificationRenderer: ImpactRenderer,
    private val maintenancePushNotificationRenderer: MaintenanceRenderer,
    private val unexpectedMovementPushNotificationRenderer: UnexpectedMovementRenderer,
    private val batteryFullPushNotificationRenderer: BatteryFullRenderer,
    private val batteryLowPushNotificationRenderer: BatteryLowRenderer,
    private val batteryOutPushNotificationRenderer: BatteryOutRenderer,
    private val batteryChargingPushNotificationRenderer: BatteryChargingRenderer,
    private val batteryWarningPushNotificationRenderer: BatteryWarningRenderer,
    private val profileVerifiedPushNotificationRenderer: ProfileVerifiedRenderer,
    private val profileRejectedPushNotificationRenderer: ProfileRejectedRenderer,
    private val profileExpiresIn14daysPushNotificationRenderer: ProfileExpiresIn14DaysRenderer,
    private val profileExpiresIn7daysPushNotificationRenderer: ProfileExpiresIn7DaysRenderer,
    private val profileExpiresIn3daysPushNotificationRenderer: ProfileExpiresIn3DaysRenderer,
    private val passwordExpirationPushNotificationRenderer: PasswordExpirationRenderer,
    private val driverReadyPushNotificationRenderer: DriverReadyRenderer,
    private val bookingVehicleAssignedPushNotificationRenderer: BookingVehicleAssignedRenderer,
    private val upcomingBookingPushNotificationRenderer: UpcomingBookingRenderer,
    private val bookingCanceledPushNotificationRenderer: BookingCanceledRenderer,
    private val bookingAboutToExpirePushNotificationRenderer: BookingAboutToExpireRenderer
) {

    // Each getter returns the stored constructor argument directly, so repeated reads give the
    // same object, and none can return null since every parameter type is non-nullable.
    val impactRenderer: ImpactRenderer
        get() = impactPushNotificationRenderer

    val maintenanceRenderer: MaintenanceRenderer
        get() = maintenancePushNotificationRenderer

    val unexpectedMovementRenderer: UnexpectedMovementRenderer
        get() = unexpectedMovementPushNotificationRenderer

    // Battery states get five separately injected renderers; nothing here links them, so each can
    // be replaced on its own through copy.
    val batteryFullRenderer: BatteryFullRenderer
        get() = batteryFullPushNotificationRenderer

    val batteryLowRenderer: BatteryLowRenderer
        get() = batteryLowPushNotificationRenderer

    val batteryOutRenderer: BatteryOutRenderer
        get() = batteryOutPushNotificationRenderer

    val batteryChargingRenderer: BatteryChargingRenderer
        get() = batteryChargingPushNotificationRenderer

    val batteryWarningRenderer: BatteryWarningRenderer
        get() = batteryWarningPushNotificationRenderer

    val profileVerifiedRenderer: ProfileVerifiedRenderer
        get() = profileVerifiedPushNotificationRenderer

    val profileRejectedRenderer: ProfileRejectedRenderer
        get() = profileRejectedPushNotificationRenderer

    // Profile expiry has one renderer per notice window, 14, 7 and 3 days, each injected
    // separately, so the day count is fixed by which getter is read rather than passed as a value.
    val profileExpiresIn14daysRenderer: ProfileExpiresIn14DaysRenderer
        get() = profileExpiresIn14daysPushNotificationRenderer

    val profileExpiresIn7daysRenderer: ProfileExpiresIn7DaysRenderer
        get() = profileExpiresIn7daysPushNotificationRenderer

    val profileExpiresIn3daysRenderer: ProfileExpiresIn3DaysRenderer
        get() = profileExpiresIn3daysPushNotificationRenderer

    val passwordExpirationRenderer: PasswordExpirationRenderer
        get() = passwordExpirationPushNotificationRenderer

    val driverReadyRenderer: DriverReadyRenderer
        get() = driverReadyPushNotificationRenderer

    // The four booking getters follow the same pass-through rule as the rest; a new kind needs
    // both a constructor parameter and a matching getter.
    val bookingVehicleAssignedRenderer: BookingVehicleAssignedRenderer
        get() = bookingVehicleAssignedPushNotificationRenderer

    val upcomingBookingRenderer: UpcomingBookingRenderer
        get() = upcomingBookingPushNotificationRenderer

    val bookingCanceledRenderer: BookingCanceledRenderer
        get() = bookingCanceledPushNotificationRenderer

    val bookingAboutToExpireRenderer: BookingAboutToExpireRenderer
        get() = bookingAboutToExpirePushNotificationRenderer
}
