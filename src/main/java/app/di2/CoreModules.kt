/*
 * Kodein module whose provider builds a new ContextHolder on every request from the container's
 * Context.
 */
package app.di2

import android.content.Context
import coremap.ContextHolder
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.instance
import org.kodein.di.provider

val coreMapModule = DI.Module(name = "coreMapModule") {
    bind<ContextHolder>() with provider { ContextHolder(instance<Context>()) }
}
