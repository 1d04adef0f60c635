package seat.code.emobility.storage.model

/**
 * The documents a project configuration can ask for.
 */
enum class PersistedDocumentType {
    ID_CARD, DRIVING_LICENSE, PASSPORT, UNKNOWN
}
