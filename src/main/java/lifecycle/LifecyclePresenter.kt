/*
 * Binds a presenter to a LifecycleOwner view and turns the view's lifecycle states into
 * overridable callbacks that run on the main scope. attachView stores the view, hooks
 * onDestroyView into the view's destroy actions, starts a single collector of lifecycleFlow, then
 * calls onViewBound. Subclasses run work with perform on the main scope, or with bg and await on
 * the background scope. On view destruction both scopes are cancelled, which ends all of this
 * work.
 */
package lifecycle

import app.ui.LifecycleOwner
import app.ui.LifecycleOwner.LifecycleState
import core.threading.bgDispatcher
import core.threading.mainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("MemberVisibilityCanBePrivate")
abstract class LifecyclePresenter<T : LifecycleOwner>(
    protected val mainScope: CoroutineScope = CoroutineScope(mainDispatcher + SupervisorJob()),
    protected val backgroundScope: CoroutineScope = CoroutineScope(bgDispatcher + SupervisorJob())
) {

    private var viewLifecycleJob: Job? = null
    protected var view: T? = null; private set

    private val viewLifecycle get() = view?.lifecycleFlow

    fun attachView(view: T, firstTime: Boolean) {
        this.view = view
        view.onDestroyActions += ::onDestroyView
        subscribeToViewLifecycle()
        onViewBound(firstTime)
    }

    protected open fun onViewBound(firstTime: Boolean) {
    }

    protected open fun onCreate() {}
    protected open fun onInitialized() {}
    protected open fun onResume() {}
    protected open fun onPause() {}
    protected open fun onStop() {}
    protected open fun onStart() {}
    protected open fun onDestroy() {}
    protected open fun onDetach() {}
    private fun onEmpty() {}

    /**
     * Suspends the caller until block finishes in the background context, then resumes on the
     * caller's own dispatcher.
     */
    protected suspend fun <R> await(block: suspend () -> R): R {
        return withContext(backgroundScope.coroutineContext) { block() }
    }

    protected fun <R> bg(execution: suspend CoroutineScope.() -> R) = backgroundScope.launch {
        execution()
    }

    protected fun perform(block: suspend CoroutineScope.() -> Unit) {
        mainScope.launch { block() }
    }

    private fun subscribeToViewLifecycle() {
        // The job reference acts as a guard, so attaching again while a collector exists does not
        // start a second collection.
        if (viewLifecycleJob != null) return
        // Unconfined: each state is collected in the thread that sets it, before the next one is
        // set, so a START followed at once by RESUME is not skipped.
        viewLifecycleJob = backgroundScope.launch(Dispatchers.Unconfined) {
            // The flow is taken from the view attached when collection starts.
            viewLifecycle?.collect {
                // Every callback except EMPTY is posted to the main scope through perform.
                when (it) {
                    LifecycleState.EMPTY -> onEmpty()
                    LifecycleState.CREATED -> perform { onCreate() }
                    LifecycleState.INITIALIZED -> perform { onInitialized() }
                    LifecycleState.RESUME -> perform { onResume() }
                    LifecycleState.PAUSE -> perform { onPause() }
                    LifecycleState.STOP -> perform { onStop() }
                    LifecycleState.START -> perform { onStart() }
                    LifecycleState.DESTROYED -> perform { onDestroy() }
                }
            }
        }
    }

    private fun onDestroyView() {
        onDetach()
        view = null
        // Cancelling the scopes also stops the lifecycle collector and any pending perform, bg or
        // await work.
        backgroundScope.cancel()
        mainScope.cancel()
        viewLifecycleJob = null
    }
}
