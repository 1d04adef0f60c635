/*
 * Exercises the API clients built from the core and api DI modules against an HTTP backend on a
 * system-chosen port. Before each test, the app is pointed at that backend and a fresh session for
 * user-1 is written to the SessionStore, so the calls are authorised. The tests cover mapping a
 * response into a model, the coded error for a body-less answer, renewing an expired access token
 * and repeating the call, and the error raised when renewal is refused.
 */
package seat.code.emobility.api

import app.di.CoreDiModule
import app.errors.ClientError
import app.errors.CodedException
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import app.session.SessionStore
import backend.BackendStandIn
import backend.TestBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import seat.code.emobility.api.di.apiModule
import seat.code.emobility.api.mobilityoptions.MobilityOptionsApi
import seat.code.emobility.api.vehicle.motorcycle.MotorcyclesApi

@RunWith(RobolectricTestRunner::class)
class ApiLayerTest {
    /**
     * Port 0 lets the system pick a free port; `baseUrl` carries the chosen one. `stopBackend`
     * shuts the server down after each test.
     */
    private val backend = BackendStandIn.start(0)
    private lateinit var di: DI
    private lateinit var sessionStore: SessionStore

    @Before
    fun pointTheAppAtTheBackend() {
        RuntimeEnvironment.getApplication()
        TestBackend.pointTheAppAt(backend.baseUrl)
        // A new container per test, built only after the app has been pointed at the backend.
        di = DI { import(CoreDiModule.module()); import(apiModule) }
        sessionStore = di.direct.instance()
        val session = backend.state.openSession("user-1")
        sessionStore.accessToken = session.accessToken
        sessionStore.refreshToken = session.refreshToken
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun `a motorcycle option comes back with its vehicle and prices`() {
        val option = di.direct.instance<MobilityOptionsApi>().getByIdWithMotorcycle("option-1")!!

        assertEquals("moto-1", option.vehicleId)
        assertEquals(0.26, option.activePrice!!, 0.0)
        assertEquals("EUR", option.currency)
        // Asking for the same option as a car gives null rather than an error.
        assertNull(di.direct.instance<MobilityOptionsApi>().getByIdWithCar("option-1"))
    }

    @Test
    fun `an answer without content is a coded not-found`() {
        // A second server on a free port that answers every path with 204. A length of -1 tells
        // the JDK server to send no body.
        val empty = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(204, -1); it.close() }
            start()
        }
        try {
            TestBackend.pointTheAppAt("http://localhost:${empty.address.port}")
            val api = DI { import(CoreDiModule.module()); import(apiModule) }.direct.instance<MobilityOptionsApi>()
            // The client comes from a new container built after repointing, so it calls the empty
            // server. The `finally` stops that server even if the assertion throws.
            assertEquals(ErrorCodes.ENTITY_NOT_FOUND, assertThrows(CodedException::class.java) { api.getByIdWithVehicle("option-1") }.code)
        } finally {
            empty.stop(0)
        }
    }

    @Test
    fun `an expired access token is renewed and the call repeated`() {
        val expired = sessionStore.accessToken
        // Only the access tokens expire; the stored refresh token stays valid, so the client can
        // renew and repeat the call.
        backend.state.expireAccessTokens()

        assertEquals("moto-1", di.direct.instance<MotorcyclesApi>().getMine().id)
        // A different stored token shows the renewed token was written back into the SessionStore.
        assertNotEquals(expired, sessionStore.accessToken)
    }

    @Test
    fun `a refused renewal surfaces as the backend's 401 error`() {
        backend.state.expireAccessTokens()
        // With the refresh token replaced, renewal is refused. The expected outcome is a
        // ClientError carrying the backend's status as its code.
        sessionStore.refreshToken = "revoked"

        val error = assertThrows(ClientError::class.java) { di.direct.instance<MotorcyclesApi>().getMine() }
        assertEquals("401", error.code)
    }
}
