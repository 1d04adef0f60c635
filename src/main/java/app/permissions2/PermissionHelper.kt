/*
 * Checks and requests runtime permissions through a global application context. A request
 * suspends, stores a resume callback in a holder object, then launches a permission activity. When
 * that callback is later invoked with the user's choice, the coroutine resumes with a mapped
 * Result. If the context was never set, checks report denied and no screen opens, so a request
 * stays suspended until it is cancelled.
 */
package app.permissions2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.permissions.AppPermission
import app.permissions.LocationAccuracy
import app.permissions.PermissionGrant
import app.permissions.PermissionStatus
import app.permissions.isLocation
import logging.Logger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import result.Result
import result.failure
import result.success
import seat.code.emobility.core.permissions.model.PermissionDeniedException
import seat.code.emobility.core.permissions.model.PermissionLocationDeniedException
import seat.code.emobility.core.permissions.view.RequestLocationPermissionsActivity
import seat.code.emobility.core.permissions.view.RequestPermissionsActivity

/**
 * Must be assigned before any check or request; every function tests isInitialized rather than
 * throwing.
 */
lateinit var PERMISSIONS_APPLICATION_CONTEXT: Context


fun openLocationPermissionScreen(){
    startLocationPermissionActivity()
}

fun openPermissionScreen(permission: AppPermission) {
    startPermissionActivity(permission)
}

/**
 * A granted permission gives success(GRANTED). A denial or a missing context both give the same
 * PermissionDeniedException, so callers cannot tell them apart.
 */
internal fun checkPermissionGranted(permission: AppPermission): Result<PermissionDeniedException, PermissionStatus> {
    if (::PERMISSIONS_APPLICATION_CONTEXT.isInitialized) {
        val result =
            ContextCompat.checkSelfPermission(PERMISSIONS_APPLICATION_CONTEXT, permission.systemPermission)
        return if (result == PackageManager.PERMISSION_GRANTED) {
            success(PermissionStatus.GRANTED)
        } else {
            failure(PermissionDeniedException(permission))
        }
    }
    return failure(PermissionDeniedException(permission))
}

internal suspend fun requestLocationPermissionAsync():
        Result<PermissionLocationDeniedException, LocationAccuracy> {
    // Assigning the holder replaces any earlier callback, so a previous request that is still
    // pending can no longer be resumed through it.
    return suspendCancellableCoroutine { continuation ->
        LocationPermissionResultCallbackHolder.callback = {
            if (continuation.isActive) {
                continuation.resume(
                    when (it) {
                        PermissionGrant.FINE_GRANTED -> success(LocationAccuracy.FINE)
                        PermissionGrant.COARSE_GRANTED -> success(LocationAccuracy.COARSE)
                        PermissionGrant.DENIED -> failure(PermissionLocationDeniedException())
                    }
                )
            }
        }
        // Opened only after the callback is stored, so a result that arrives quickly still finds
        // it.
        openLocationPermissionScreen()
    }
}

internal suspend fun requestPermissionAsync(
    permission: AppPermission
): Result<PermissionDeniedException, PermissionStatus> {
    return suspendCancellableCoroutine { continuation ->
        if (permission.isLocation()) {
            Logger.log("Use requestSystemLocationPermission method to request location permission!!!")
            continuation.resume(failure(PermissionDeniedException(permission)))
        } else {
            // Uses the general holder, separate from the location one, so a location request and a
            // general request can be pending together.
            PermissionResultCallbackHolder.callback = {
                if (continuation.isActive) {
                    continuation.resume(
                        when (it) {
                            PermissionStatus.GRANTED -> success(it)
                            PermissionStatus.DENIED -> failure(PermissionDeniedException(permission))
                        }
                    )
                }
            }
            openPermissionScreen(permission)
        }
    }
}

private fun startLocationPermissionActivity() {
    if (::PERMISSIONS_APPLICATION_CONTEXT.isInitialized) {
        val intent = Intent(
            PERMISSIONS_APPLICATION_CONTEXT,
            RequestLocationPermissionsActivity::class.java,

            )
        //Starting an Activity as part of context has a requirement for NEW_TASK
        // flag to be set when not already running inside an Activity
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // A launch failure is only logged, so the suspended request gets no result and waits until
        // cancelled.
        try {
            PERMISSIONS_APPLICATION_CONTEXT.startActivity(intent)
        } catch (e: Exception) {
            Logger.log("Error starting RequestLocationPermissionsActivity :" + e)
        }
    }

}

private fun startPermissionActivity(permission: AppPermission) {
    if (::PERMISSIONS_APPLICATION_CONTEXT.isInitialized) {
        val intent = Intent(
            PERMISSIONS_APPLICATION_CONTEXT,
            RequestPermissionsActivity::class.java,

            )
        // Passes the requested permission to the activity as an intent extra.
        intent.putExtra("extra:permission", permission)

        //Starting an Activity as part of context has a requirement for NEW_TASK
        // flag to be set when not already running inside an Activity
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

        try {
            PERMISSIONS_APPLICATION_CONTEXT.startActivity(intent)
        } catch (e: Exception) {
            Logger.log("Error starting RequestPermissionsActivity :" + e)
        }
    }
}
