package app.repository

import app.di.diModule
import app.error.ServiceInfoError
import app.model.PrivacySettings
import app.model.ServiceInfo
import app.session.SessionStore
import arrow.core.left
import arrow.core.right
import backend.TestBackend
import launcher.startBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrivacyAndServiceInfoTest {
    // Its own copy of the root container's singletons, so the stores read this test's preferences.
    private val di = DI { extend(diModule, copy = Copy.All) }

    @Test
    fun `privacy settings and the selected service's info are read from the backend`() {
        startBackend()
        di.direct.instance<SessionStore>().accessToken = TestBackend.backend.state.openSession("user-1").accessToken
        val services: ServiceRepository = di.direct.instance()

        assertEquals(PrivacySettings(privacyPolicyAccepted = true).right(), di.direct.instance<PrivacyRepository>().get())
        // Read before selectUserService, so the order of these lines is what the test checks.
        assertEquals(ServiceInfoError.NoServiceSelected.left(), services.getServiceInfo())
        di.direct.instance<UserServiceRepository>().selectUserService("service-1")
        assertEquals(ServiceInfo("service-1", "Motorcycle sharing").right(), services.getServiceInfo())
    }
}
