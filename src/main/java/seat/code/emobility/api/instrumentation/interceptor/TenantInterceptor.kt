/*
 * The tenant is read from the session store on each call, and its id is sent as X-Tenant.
 */
package seat.code.emobility.api.instrumentation.interceptor

import app.session.SessionStore
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backend the selected tenant, when one is stored.
 */
class TenantInterceptor(private val sessionManager: SessionStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Without a stored tenant the request passes unchanged; otherwise header() replaces any
        // X-Tenant the caller set.
        val tenant = sessionManager.tenantStorage ?: return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header(TENANT, tenant.id).build())
    }

    companion object {
        const val TENANT = "X-Tenant"
    }
}
