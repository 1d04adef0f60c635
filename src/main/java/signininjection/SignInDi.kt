/*
 * Extends diModule and binds the step flow as a singleton, starting at CHOOSER, so the chooser and
 * composer presenters share one MutableStateFlow. Each presenter is bound as a provider, so every
 * lookup builds a new one with new, which fills its constructor from this container.
 */
package signininjection

import app.di.diModule
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindProvider
import org.kodein.di.new
import org.kodein.di.singleton
import kotlinx.coroutines.flow.MutableStateFlow
import seat.code.emobility.signin.chooser.presentation.SignInChooserPresenter
import seat.code.emobility.signin.chooser.presentation.SignInComposerPresenter
import seat.code.emobility.signin.chooser.presentation.SignInStep
import signinform.SignInFormPresenter

/**
 * The sign-in screens: the step their presenters share, and the presenters.
 */
val signInDi = DI {
    extend(diModule)
    bind<MutableStateFlow<SignInStep>>() with singleton { MutableStateFlow(SignInStep.CHOOSER) }
    bindProvider { new(::SignInComposerPresenter) }
    bindProvider { new(::SignInChooserPresenter) }
    bindProvider { new(::SignInFormPresenter) }
}
