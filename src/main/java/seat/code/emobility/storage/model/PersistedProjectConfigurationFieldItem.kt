/*
 * One configured input field, with its type, optional and editable flags, and a nullable
 * validation string.
 */
package seat.code.emobility.storage.model

data class PersistedProjectConfigurationFieldItem(
    val name: PersistedFieldType?,
    val optional: Boolean,
    val editable: Boolean,
    val validation: String?,
)
