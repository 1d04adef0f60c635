package di

import app.di.diModule
import org.kodein.di.DI
import org.kodein.di.bindProvider
import org.kodein.di.new
import requisites.SignInRequisite

/**
 * What routes are given when they are built: the requisites their screens ask for.
 */
val injector = DI {
    extend(diModule)
    bindProvider { new(::SignInRequisite) }
}
