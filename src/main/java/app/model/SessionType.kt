package app.model

/**
 * How the user signed in: with email and password, or through an identity provider.
 */
enum class SessionType {
    REGULAR,
    SSO,
}
