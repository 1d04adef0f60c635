/*
 * Two activities with no layout each ask the system for permissions, pass the outcome to a
 * callback kept in a static holder, and then finish. A callback has to be in the holder before the
 * answer comes; if it is null, the answer is dropped but the activity still finishes.
 */
package seat.code.emobility.core.permissions.view

import android.Manifest
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.permissions.AppPermission
import app.permissions.PermissionGrant
import app.permissions.PermissionStatus
import app.permissions2.LocationPermissionResultCallbackHolder
import app.permissions2.PermissionResultCallbackHolder

/**
 * Asks the system for the permission in "extra:permission", hands the answer to the waiting
 * request and closes.
 */
class RequestPermissionsActivity : ComponentActivity() {
    /**
     * Registered in a field initializer so it exists before the activity starts, as the activity
     * result API requires.
     */
    private val request = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        PermissionResultCallbackHolder.callback?.invoke(
            if (it) PermissionStatus.GRANTED else PermissionStatus.DENIED
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched only on first creation: after a recreation the pending result still reaches the
        // registered callback, so launching again would ask the user twice.
        if (savedInstanceState == null) {
            // The caller must put an AppPermission under "extra:permission"; otherwise this cast
            // throws.
            val permission = intent.getSerializableExtra("extra:permission") as AppPermission
            request.launch(permission.systemPermission)
        }
    }
}

/**
 * Asks the system for fine and coarse location, hands the accuracy granted to the waiting request
 * and closes.
 */
class RequestLocationPermissionsActivity : ComponentActivity() {
    private val request =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            LocationPermissionResultCallbackHolder.callback?.invoke(
                when {
                    // Fine takes priority over coarse. With both granted the result is
                    // FINE_GRANTED; with only coarse granted, as when the user picks approximate
                    // location, it is COARSE_GRANTED.
                    it[Manifest.permission.ACCESS_FINE_LOCATION] == true -> PermissionGrant.FINE_GRANTED
                    it[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> PermissionGrant.COARSE_GRANTED
                    else -> PermissionGrant.DENIED
                }
            )
            finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As above, this asks only on first creation and not again after a recreation.
        if (savedInstanceState == null) {
            request.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
    }
}
