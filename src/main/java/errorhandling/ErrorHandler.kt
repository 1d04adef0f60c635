package errorhandling

import logging.Logger

object ErrorHandler {
    /**
     * Logs that the source met an error it does not show.
     */
    fun handle(source: Any) {
        Logger.warn("Unhandled error in ${source::class.simpleName}")
    }
}
