package seat.code.emobility.api.di

import typereference.TypeReference
import app.session.SessionStore

/**
 * Concrete subclass keeps SessionStore as its generic supertype, so Kodein can read it at runtime.
 */
class ProjectProviderSessionStoreType : TypeReference<SessionStore>()
