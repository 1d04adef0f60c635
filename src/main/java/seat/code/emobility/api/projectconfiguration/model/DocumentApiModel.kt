package seat.code.emobility.api.projectconfiguration.model

/**
 * A document the project asks for, with the parts (sides) it has.
 */
data class DocumentApiModel(
    val name: String = "",
    val type: String = "",
    val optional: Boolean = true,
    val editable: Boolean = true,
    val parts: List<DocumentPartApiModel> = emptyList(),
) {
    data class DocumentPartApiModel(val type: String = "", val name: String = "")
}
