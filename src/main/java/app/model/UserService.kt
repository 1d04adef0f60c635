package app.model

/**
 * A service the signed-in user can use.
 */
data class UserService(
    val id: String,
    val name: String,
    val type: UserServiceType,
)

enum class UserServiceType {
    REALTIME,
    SCHEDULED,
    UNKNOWN,
}

/**
 * The service to select when none is: the first one of a known type.
 */
fun List<UserService>.chooseDefault(): UserService? =
    firstOrNull { it.type != UserServiceType.UNKNOWN }
