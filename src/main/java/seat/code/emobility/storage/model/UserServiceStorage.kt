package seat.code.emobility.storage.model

/**
 * A user service, as SessionStore keeps it under "selected_user_service" and in "user_services".
 */
data class UserServiceStorage(val id: String, val name: String, val type: String)
