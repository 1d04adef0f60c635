/*
 * Stored project configuration: lists of menu items, field rules and document requirements, plus a
 * flag that enables payment methods.
 */
package seat.code.emobility.storage.model

data class PersistedProjectConfiguration(
    val mainMenu: List<PersistedProjectConfigurationMainMenuItem>,
    val fields: List<PersistedProjectConfigurationFieldItem>,
    val documents: List<PersistedProjectConfigurationDocumentItem>,
    val paymentMethodEnabled: Boolean,
)
