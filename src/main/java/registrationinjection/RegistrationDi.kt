/*
 * Container for the registration-completed screen: extends the app module and builds a new
 * presenter on each request.
 */
package registrationinjection

import app.di.diModule
import org.kodein.di.DI
import org.kodein.di.bindProvider
import seat.code.emobility.registrationcompleted.owners.presentation.RegistrationCompletedPresenter

val registrationDi = DI {
    extend(diModule)
    bindProvider { RegistrationCompletedPresenter() }
}
