package state

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.MutableStateFlow
import org.kodein.di.instance
import seat.code.emobility.signin.chooser.presentation.SignInStep
import signininjection.signInDi

/**
 * Puts the sign-in screens back at their first step, as a new sign-in starts.
 */
fun Fragment.resetState() {
    val signInStep: MutableStateFlow<SignInStep> by signInDi.instance()
    signInStep.value = SignInStep.CHOOSER
}
