/*
 * Applies a new ConfigVariant to a shared MutableStateFlow, writing only when it differs by equals
 * from the current value, and always reports success with the value read back after the write.
 */
package app.presentation.state

import app.telematics.config.ConfigVariant
import kotlinx.coroutines.flow.MutableStateFlow
import result.Result
import result.success

class StateFlowUpdater(private val currentStateFlow: MutableStateFlow<ConfigVariant>) :
    StateUpdater {

    private fun getCurrentState(): ConfigVariant = currentStateFlow.value
    private fun updateIfChanged(newState: ConfigVariant, update: (ConfigVariant) -> Unit) {
        if (newState != getCurrentState()) {
            update(newState)
        }
    }


    override fun dispatch(newState: ConfigVariant): Result<Nothing, ConfigVariant> {

        updateIfChanged(newState) { currentStateFlow.value = it }

        return success(getCurrentState())
    }

}
