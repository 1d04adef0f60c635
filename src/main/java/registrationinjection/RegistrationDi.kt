package registrationinjection

import app.di.CoreDiModule
import org.kodein.di.DI
import org.kodein.di.bindProvider
import seat.code.emobility.registrationcompleted.owners.presentation.RegistrationCompletedPresenter

val registrationDi = DI {
    import(CoreDiModule.module())
    bindProvider { RegistrationCompletedPresenter() }
}
