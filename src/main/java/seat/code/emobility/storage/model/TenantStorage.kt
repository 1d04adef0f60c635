package seat.code.emobility.storage.model

/**
 * The selected tenant, as SessionStore keeps it under "selected_tenant".
 */
data class TenantStorage(val id: String)
