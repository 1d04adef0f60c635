package core.threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Dispatchers used by [perform], [await] and [bg]. Both must be assigned before first use.
 *
 * For example, on Android, your application class may look something like this...
 *
 * class EntryApplication : BaseApplication() {
 *
 *      override fun onCreate() {
 *          super.onCreate()
 *          APPLICATION_MAIN = this.mainLooper.asCoroutineDispatcher()
 *          APPLICATION_BG = Dispatchers.IO
 *      }
 * }
 */
lateinit var APPLICATION_MAIN: CoroutineContext
lateinit var APPLICATION_BG: CoroutineContext

val mainDispatcher: CoroutineContext get() = APPLICATION_MAIN
val bgDispatcher: CoroutineContext get() = APPLICATION_BG

fun setMainDispatcher(context: CoroutineContext) {
    APPLICATION_MAIN = context
}

fun setBgDispatcher(context: CoroutineContext) {
    APPLICATION_BG = context
}

/**
 * Use this to execute a non-blocking code block within a function that must wait for the operation.
 *
 * You should use this for:
 *  - Room changes and querying (unless Flowing)
 *  - Ktor networking
 *  - ... anything that is expected to do work but does _NOT_ operate against the UI
 */
suspend fun <T> await(block: suspend CoroutineScope.() -> T): T {
    // A fresh scope is created per call, so cancelling the caller stops only the wait, not the
    // block. A failure reaches the caller through await() alone.
    return CoroutineScope(APPLICATION_BG)
        .async { block() }
        .await()
}

/**
 * Use this instead of [java.Lang.Thread] when running any background work that does not need to be immediate.
 *
 * This function is non-blocking and returns as soon as it is called.
 *
 * You can save this in a variable, or choose to wait for it to finish (e.g. job.join() ) where you call it
 */
fun <T> bg(block: suspend CoroutineScope.() -> T): Job {
    return CoroutineScope(APPLICATION_BG)
        .launch { block() }
        .apply { invokeOnCompletion(BgFailureHandler) }
}

/**
 * To be used in place of [Job], but semantically differs from it. [perform] is typically
 * used to send a command to be executed on the UI and is non-blocking
 *
 * NOTE: As this is typically done for the UI, this should be used sparingly, use [await] to query or [bg] for bg
 */
fun perform(block: suspend CoroutineScope.() -> Unit) {
    // No Job is returned, so this cannot be joined or cancelled.
    CoroutineScope(APPLICATION_MAIN).launch { block() }
}

// Rethrows a background failure on the main dispatcher
private object BgFailureHandler : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        p1?.let {
            // The throw escapes the launched coroutine uncaught on the main dispatcher. A null
            // argument means normal completion, so nothing is posted.
            perform { throw it }
        }
    }
}

/**
 * Each call of the returned lambda builds a new flow that never completes, so collectors must
 * cancel it. With period 1000, ticks come at about 0, 1000 and 2000 ms.
 */
fun infiniteTickerFlowWith(period: Long): () -> Flow<Unit> {
    return {
        kotlinx.coroutines.flow.flow {
            emit(Unit)
            while (true) {
                delay(period)
                emit(Unit)
            }
        }
    }
}
