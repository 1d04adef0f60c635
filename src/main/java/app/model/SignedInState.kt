package app.model

/**
 * Whether a user is signed in; the app keeps one shared flow of it.
 */
sealed class SignedInState {
    object SignedIn : SignedInState()
    object SignedOut : SignedInState()
}
