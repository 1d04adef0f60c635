/*
 * Holds on/off flags for features and visible sections. Each flag is a read-only property, except
 * rfidEnabled, which is read through isRfidEnabled(). Certificate pinning is off unless the flag
 * is passed.
 */
package settings

/**
 * The features switched on for this build, read from res/values/config.xml at start.
 */
class AppFeatures(
    private val rfidEnabled: Boolean,
    val motorcycleEnabled: Boolean,
    val bicycleEnabled: Boolean,
    val rideHailingCarEnabled: Boolean,
    val carEnabled: Boolean,
    val kickScooterEnabled: Boolean,
    val isNotificationsVisible: Boolean,
    val isMenuItemVisible: Boolean,
    val isAccountVisible: Boolean,
    val isServiceHoursVisible: Boolean,
    val isContactSupportVisible: Boolean,
    val isAppVersionVisible: Boolean,
    val isSwitchProjectVisible: Boolean,
    val isCertificatePinningEnabled: Boolean = false,
) {
    fun isRfidEnabled() = rfidEnabled
}
