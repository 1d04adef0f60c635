package app.model

/**
 * A signed-in session as the backend gives it on sign-in.
 */
data class Session(
    val accessToken: String,
    val refreshToken: String,
    val userId: String,
    val email: String,
)
