package app.model

/**
 * The signed-in user as the backend knows them now.
 */
data class FetchedSession(
    val userId: String,
    val email: String,
)
