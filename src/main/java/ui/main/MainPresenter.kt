/*
 * Asks for the notification permission each time the presenter starts, but only on TIRAMISU (API
 * 33) and newer, and passes the outcome to MainView. A failed request shows the rationale. The
 * view's follow-ups arrive through onRationaleConfirmed, onSettingsRequested, onDenied and
 * onGranted, each forwarding to the matching view action.
 */
package ui.main

import android.annotation.SuppressLint
import android.os.Build
import app.permissions2.PermissionChecker
import lifecycle.LifecyclePresenter
import app.permissions.AppPermission
import app.ui.LifecycleOwner
import result.Result

@SuppressLint("AnnotateVersionCheck")
class MainPresenter(
    private val permissionsChecker: PermissionChecker,
    private val androidSdkVersion: Int,
) : LifecyclePresenter<MainPresenter.MainView>() {

    interface MainView : LifecycleOwner {

        fun showNotificationRationale()

        fun openAppSettings()

        fun requestPermissions()

        fun showError()
    }

    override fun onStart() {
        requestPermission()
    }

    override fun onViewBound(isBound: Boolean) {
    }

    fun onDenied() = view?.showError()

    /**
     * A grant needs nothing more on screen.
     */
    fun onGranted() = Unit

    fun onRationaleConfirmed() = view?.requestPermissions()

    fun onSettingsRequested() = view?.openAppSettings()

    private fun requestPermission() {
        perform {
            // Compares the injected SDK level, not Build.VERSION.SDK_INT. Below 33, nothing is
            // requested.
            if (androidSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                requestNotificationPermission()
            }
        }
    }

    /**
     * A denial at start goes on to the rationale.
     */
    private suspend fun requestNotificationPermission() {
        // await suspends until the checker answers, and only Result.Failure is treated as a
        // denial.
        if (await { permissionsChecker.requestPermission(AppPermission.NOTIFICATION) } is Result.Failure) {
            view?.showNotificationRationale()
        }
    }

    companion object
}
