package app.command

import logging.Logger

/**
 * Where a presenter reports that a vehicle command went through.
 */
object CommandCompletion {
    fun complete(presenter: Any) {
        Logger.debug("${presenter::class.simpleName}: command completed")
    }
}
