package seat.code.android.core.telematics.continental.data.repository

import result.Result
import seat.code.android.core.telematics.continental.domain.model.DeviceData

internal interface SessionRepository {
    /**
     * Asks the telematics backend for a session of the device whose unique identifier is given.
     */
    fun requestToken(request: String): Result<Throwable, DeviceData>
}
