/*
 * Contract for pushing a ConfigVariant and getting the resulting state back as a Result.
 */
package app.presentation.state

import app.telematics.config.ConfigVariant
import result.Result

interface StateUpdater {
    fun dispatch(newState: ConfigVariant):Result<Nothing, ConfigVariant>
}
