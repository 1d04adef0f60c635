package app.session.mapper

import app.model.SessionType
import seat.code.emobility.storage.model.PersistedSessionType

/**
 * The session type as OfflinePreferencesStore keeps it, and back. Nothing stored reads as an
 * error, so the caller can tell it apart.
 */
fun sessionTypeToPersisted(sessionType: SessionType): PersistedSessionType = when (sessionType) {
    SessionType.REGULAR -> PersistedSessionType.REGULAR
    SessionType.SSO -> PersistedSessionType.SSO
}

fun sessionTypeFromPersisted(persisted: PersistedSessionType?): SessionType = when (persisted) {
    PersistedSessionType.REGULAR -> SessionType.REGULAR
    PersistedSessionType.SSO -> SessionType.SSO
    null -> throw NoSuchElementException("No session type stored")
}
