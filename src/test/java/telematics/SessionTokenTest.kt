/*
 * Checks that RequestSessionTokenUseCase from clientComponent, pointed at standIn through
 * TelematicsBackend.baseUrl, returns Result.Success holding the one session value that standIn
 * recorded.
 */
package telematics

import app.telematics.config.TelematicsBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import result.Result
import seat.code.android.core.telematics.continental.di.clientComponent
import seat.code.android.core.telematics.continental.domain.RequestSessionTokenUseCase

@RunWith(RobolectricTestRunner::class)
class SessionTokenTest {
    /**
     * JUnit builds a new test instance for each test method, so each test starts its own standIn,
     * and stop() ends it afterwards.
     */
    private val standIn = TelematicsStandIn.start(0)

    @After
    fun stop() = standIn.stop()

    @Test
    fun `the device asks the telematics backend for a session and keeps its token`() {
        TelematicsBackend.baseUrl = standIn.baseUrl
        val requestSessionToken: RequestSessionTokenUseCase = clientComponent.direct.instance()

        val token = requestSessionToken.execute("phone-1")

        assertTrue(token is Result.Success)
        // single() fails unless exactly one session was recorded, so one execute must make exactly
        // one session.
        assertEquals(standIn.sessions.values.single(), (token as Result.Success).value)
    }
}
