package profile.domain

/**
 * The signed-in user's profile as the backend holds it.
 */
data class Profile(
    val email: String,
    val name: String,
    val phoneNumber: String?,
)

/**
 * The profile fields a user may change.
 */
data class UpdateProfileParams(
    val name: String,
    val phoneNumber: String?,
)
