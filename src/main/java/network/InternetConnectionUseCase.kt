/*
 * Checks the active network once, at call time, and returns an empty success or failure depending
 * on whether it reports internet capability.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import result.Result
import result.failure
import result.success

/**
 * Succeeds when the active network offers internet access.
 */
class InternetConnectionUseCase(private val context: Context) {
    operator fun invoke(): Result<Unit, Unit> {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // Null capabilities, as when no network is active, do not equal true, so they give
        // failure.
        return if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            success(Unit)
        } else {
            failure(Unit)
        }
    }
}
