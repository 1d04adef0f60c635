package seat.code.emobility.signin.chooser.presentation

/**
 * The step the sign-in screen shows: the choice between signing in and signing up, or the form.
 * The chooser moves it on and the composer shows it.
 */
enum class SignInStep {
    CHOOSER,
    FORM,
}
