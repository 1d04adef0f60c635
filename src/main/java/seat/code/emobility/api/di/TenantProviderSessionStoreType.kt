package seat.code.emobility.api.di

import org.kodein.type.TypeReference
import app.session.SessionStore

/**
 * Subclass keeps SessionStore as its generic supertype, readable at runtime despite erasure.
 */
class TenantProviderSessionStoreType : TypeReference<SessionStore>()
