/*
 * Its superType is the SessionStore key that TenantInterceptorProvider resolves from the
 * container.
 */
package seat.code.emobility.api.di

import typereference.TypeReference
import app.session.SessionStore

class TenantProviderSessionStoreType : TypeReference<SessionStore>()
