/*
 * Turns default-network callbacks into a cold flow of statuses. Each collection registers its own
 * callback, with its own lost flag, and unregisters it when collection ends.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import connectivity.NetworkStatus
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Follows the default network while collected.
 */
class NetworkStatusStreamUseCase(private val context: Context) {
    operator fun invoke(): Flow<NetworkStatus> = callbackFlow {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            // Set by a loss, so the next availability reports Available instead of Online.
            private var lost = false

            override fun onAvailable(network: Network) {
                // trySend is used because a callback cannot suspend.
                trySend(if (lost) NetworkStatus.Available else NetworkStatus.Online)
                lost = false
            }

            override fun onLost(network: Network) {
                lost = true
                trySend(NetworkStatus.Restored)
            }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // callbackFlow needs awaitClose to stay open; its block removes the callback once the
        // collector cancels.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}
