/*
 * Turns a request string into a session token through the session repository.
 */
package seat.code.android.core.telematics.continental.domain

import seat.code.android.core.telematics.continental.data.repository.SessionRepository
import seat.code.android.core.telematics.continental.domain.model.DeviceData

internal class RequestSessionTokenUseCase(
    private val sessionRepository: SessionRepository
) {
    /**
     * Only the success value is converted: the DeviceData result keeps its token, and the device
     * id is dropped.
     */
    fun execute(request: String) =
        sessionRepository.requestToken(request)
            .map(onSuccess = DeviceData::token)
}
