package dialogsdi

import app.di.diModule
import org.kodein.di.DI

private val dialogsContainer by lazy { DI { extend(diModule) } }

/**
 * The container of the motorcycle command dialogs: the preferences store and the tracker.
 */
fun dialogsDi(): DI = dialogsContainer
