package seat.code.emobility.storage.model

/**
 * The profile fields a project configuration can ask for.
 */
enum class PersistedFieldType {
    NAME, SURNAME, EMAIL, PHONE, BIRTHDATE, UNKNOWN
}
