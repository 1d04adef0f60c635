/*
 * Helpers that run client work on the configuration's coroutine scopes and resume continuations
 * only while their coroutine is still active.
 */
package seat.code.android.core.telematics.continental.extension

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import seat.code.android.core.telematics.continental.ContinentalClient

/**
 * Suspends the caller until the block finishes, running it in the background scope's context.
 */
suspend fun <T> ContinentalClient.await(
    block: suspend CoroutineScope.() -> T
) = withContext(configuration.backgroundScope.coroutineContext) {
    block()
}

/**
 * Returns at once, without waiting, after launching the block in the main scope.
 */
fun ContinentalClient.perform(block: suspend CoroutineScope.() -> Unit) {
    configuration.mainScope.launch {
        block()
    }
}

internal fun <T> Continuation<T>.resumeIfActive(block: () -> T) {
    // When the context is cancelled, `block` is not called and the continuation is never resumed.
    // This Result is Kotlin's own type.
    if (context.isActive) {
        resumeWith(Result.success(block()))
    }
}
