/*
 * Configures the application when the process starts. onCreate hands the app context to the
 * permissions code and the core DI module, installs a Crashlytics crash reporter, and then passes
 * an AppConfig and an AppFeatures, both read from app resources, to FeatureConfigurator. The two
 * readers run only inside that last call, after the contexts are set.
 */
package app.application

import app.config.AppConfig
import app.config2.FeatureConfigurator
import app.crash.CrashlyticsReporter
import app.di.CoreDiModule
import app.permissions2.PERMISSIONS_APPLICATION_CONTEXT
import app.ui.base.BaseApplication
import navigation.NavigationConfig
import resources.R
import settings.AppFeatures

/**
 * The app: sets what the code reads before first use, from the settings in res/values/config.xml.
 */
class EntryApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        PERMISSIONS_APPLICATION_CONTEXT = this
        CoreDiModule.context = this
        CoreDiModule.crashReporter = CrashlyticsReporter()
        // This runs last, so the contexts and crash reporter above are already set when configure
        // runs; all resource reading also happens here, during startup.
        FeatureConfigurator.configure(readConfig(), readFeatures())
    }

    private fun readConfig() = AppConfig(
        baseUrl = getString(R.string.config_base_url),
        environment = getString(R.string.config_environment),
        navigationConfig = NavigationConfig(getString(R.string.config_scheme)),
        notificationChannelId = getString(R.string.config_notification_channel_id),
        notificationChannelName = getString(R.string.config_notification_channel_name),
        countryCode = getString(R.string.config_country_code),
        defaultCountryCode = getString(R.string.config_default_country_code),
        contactSupportUrl = getString(R.string.config_contact_support_url),
        kickScooterServiceIds = resources.getStringArray(R.array.config_kick_scooter_service_ids).toList(),
        defaultZoom = getString(R.string.config_default_zoom).toFloat(),
        defaultLatitude = getString(R.string.config_default_latitude).toDouble(),
        defaultLongitude = getString(R.string.config_default_longitude).toDouble(),
        bookingDurationHours = resources.getInteger(R.integer.config_booking_duration_hours),
    )

    /**
     * with(resources) makes each getBoolean a Resources call, reading one boolean resource per
     * feature or menu flag.
     */
    private fun readFeatures() = with(resources) {
        AppFeatures(
            rfidEnabled = getBoolean(R.bool.feature_rfid),
            motorcycleEnabled = getBoolean(R.bool.feature_motorcycle),
            bicycleEnabled = getBoolean(R.bool.feature_bicycle),
            rideHailingCarEnabled = getBoolean(R.bool.feature_ride_hailing_car),
            carEnabled = getBoolean(R.bool.feature_car),
            kickScooterEnabled = getBoolean(R.bool.feature_kick_scooter),
            isNotificationsVisible = getBoolean(R.bool.feature_menu_notifications),
            isMenuItemVisible = getBoolean(R.bool.feature_menu_help),
            isAccountVisible = getBoolean(R.bool.feature_menu_account),
            isServiceHoursVisible = getBoolean(R.bool.feature_menu_service_hours),
            isContactSupportVisible = getBoolean(R.bool.feature_menu_contact_support),
            isAppVersionVisible = getBoolean(R.bool.feature_menu_app_version),
            isSwitchProjectVisible = getBoolean(R.bool.feature_menu_switch_project),
        )
    }
}
