package permissions

import logging.Logger

/**
 * A push arrived while the app may not post notifications: it is dropped. The main screen asks
 * for the permission.
 */
fun onMissingNotificationPermission() {
    Logger.warn("Push notification not shown: POST_NOTIFICATIONS is not granted")
}
