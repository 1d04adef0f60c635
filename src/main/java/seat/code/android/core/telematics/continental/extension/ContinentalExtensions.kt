/*
 * Runs a block, returning any thrown Throwable as a failure Result and a normal return as success.
 */
package seat.code.android.core.telematics.continental.extension

import result.Result
import result.failure
import result.success

internal fun <R> catchErrors(block: () -> R): Result<Throwable, R> =
    runCatching(block).fold(
        onSuccess = ::success,
        onFailure = ::failure
    )
