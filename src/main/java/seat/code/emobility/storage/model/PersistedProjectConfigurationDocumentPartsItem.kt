/*
 * Nullable type and name describing one part of a configured document.
 */
package seat.code.emobility.storage.model

data class PersistedProjectConfigurationDocumentPartsItem(
    val type: String?,
    val name: String?,
)
