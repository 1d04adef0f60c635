/*
 * One configured document entry; name, type and parts may be null, while the optional and editable
 * flags always carry a value.
 */
package seat.code.emobility.storage.model

data class PersistedProjectConfigurationDocumentItem(
    val name: String?,
    val type: PersistedDocumentType?,
    val optional: Boolean,
    val editable: Boolean,
    val parts: List<PersistedProjectConfigurationDocumentPartsItem>?,
)
