/*
 * Requests a telematics session: the device identifier becomes a request filled from the device
 * data source, the call runs synchronously, and the answer becomes DeviceData.
 */
package seat.code.android.core.telematics.continental.data.repository

import com.solraria.kaas.library.internal.session.SessionRequestTokenJson
import result.Result
import seat.code.android.core.telematics.continental.api.session.SessionApi
import seat.code.android.core.telematics.continental.domain.model.DeviceData
import seat.code.android.core.telematics.continental.extension.catchErrors
import seat.code.android.core.telematics.continental.local.DeviceLocalDataSource

internal class SessionRepositoryImpl(
    private val api: SessionApi,
    private val device: DeviceLocalDataSource,
) : SessionRepository {

    override fun requestToken(request: String): Result<Throwable, DeviceData> = catchErrors {
        val response = api.requestToken(request.toSessionRequest()).execute()
        // Retrofit gives a null body on a non-2xx answer, so the check fails with the HTTP code in
        // its message.
        val body = checkNotNull(response.body()) { "Session request failed: HTTP ${response.code()}" }
        // The session token is the API key the backend hands out in the clear part of its answer.
        DeviceData(
            deviceId = checkNotNull(body.clientDeviceId) { "No device id in the session answer" },
            token = checkNotNull(body.clearTextMessage?.apiKey) { "No token in the session answer" },
        )
    }

    /**
     * Sets every field on a fresh request: version 1, the receiver as the unique identifier,
     * device details from the data source, and admin rights always false.
     */
    private fun String.toSessionRequest() = SessionRequestTokenJson().also {
        it.version = SESSION_VERSION
        it.phoneUniqueIdentifier = this
        it.phoneOS = device.phoneOS
        it.phoneOSVersion = device.phoneOSVersion
        it.phoneModel = device.phoneModel
        it.phoneBrand = device.phoneBrand
        it.runOnSimulator = device.runOnSimulator
        it.runWithAdminRights = false
    }

    private companion object {
        const val SESSION_VERSION = 1
    }
}
