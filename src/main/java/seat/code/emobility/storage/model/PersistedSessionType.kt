package seat.code.emobility.storage.model

/**
 * How the user signed in. OfflinePreferencesStore keeps the ordinal, so keep the order.
 */
enum class PersistedSessionType {
    REGULAR,
    SSO
}
