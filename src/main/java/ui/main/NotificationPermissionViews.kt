package ui.main

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import resources.R

/**
 * The parts of the notification permission that a MainView shows: the rationale, the system
 * request, the error and the app's notification settings.
 */

/**
 * Registers the system request for the notification permission; call it while the fragment is
 * created (before it starts). The returned function asks; the answer goes to onGranted or onDenied.
 */
fun Fragment.registerNotificationPermissionRequest(onGranted: () -> Unit, onDenied: () -> Unit): () -> Unit {
    val launcher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onGranted() else onDenied()
    }
    return { launcher.launch(Manifest.permission.POST_NOTIFICATIONS) }
}

/**
 * Explains why the app wants to notify; Allow calls onConfirmed.
 */
fun Fragment.showNotificationPermissionRationale(onConfirmed: () -> Unit) {
    AlertDialog.Builder(requireContext())
        .setTitle(R.string.notification_permission_rationale_title)
        .setMessage(R.string.notification_permission_rationale_message)
        .setPositiveButton(R.string.notification_permission_rationale_confirm) { _, _ -> onConfirmed() }
        .setNegativeButton(R.string.notification_permission_rationale_cancel, null)
        .show()
}

/**
 * Tells the user that notifications are off; its Settings action calls onSettingsRequested.
 */
fun Fragment.showNotificationPermissionError(onSettingsRequested: () -> Unit) {
    val root = view ?: return
    Snackbar.make(root, R.string.notification_permission_error, Snackbar.LENGTH_LONG)
        .setAction(R.string.notification_permission_settings) { onSettingsRequested() }
        .show()
}

/**
 * Opens the system settings of this app's notifications.
 */
fun Fragment.openAppNotificationSettings() {
    startActivity(
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
    )
}
