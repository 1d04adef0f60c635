/*
 * Unit tests of LifecyclePresenter with a fake view whose lifecycle is a MutableStateFlow. Each
 * state set on the flow must reach the matching presenter callback, in order. Running the view's
 * destroy actions must detach the presenter, clear its view and cancel its main scope. Unconfined
 * dispatchers run the presenter's collection in the thread that sets the state, so the calls list
 * is complete when it is asserted.
 */
package lifecycle

import app.ui.LifecycleOwner
import app.ui.LifecycleOwner.LifecycleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class LifecyclePresenterTest {

    private class FakeView : LifecycleOwner {
        override val lifecycleFlow = MutableStateFlow(LifecycleState.EMPTY)
        override val onDestroyActions: MutableList<() -> Unit> = mutableListOf()
    }

    private class RecordingPresenter(main: CoroutineScope, background: CoroutineScope) :
        LifecyclePresenter<FakeView>(main, background) {
        /**
         * The Job of the presenter's main scope, read to check whether it was cancelled.
         */
        val mainJob get() = mainScope.coroutineContext[Job]!!
        val calls = mutableListOf<String>()
        /**
         * Exposes the presenter's view so the test can check it is cleared after detaching.
         */
        val boundView get() = view
        override fun onViewBound(firstTime: Boolean) { calls += "bound:$firstTime" }
        override fun onCreate() { calls += "create" }
        override fun onResume() { calls += "resume" }
        override fun onPause() { calls += "pause" }
        override fun onDestroy() { calls += "destroy" }
        override fun onDetach() { calls += "detach" }
    }

    private val presenter = RecordingPresenter(
        CoroutineScope(Dispatchers.Unconfined), CoroutineScope(Dispatchers.Unconfined)
    )
    private val view = FakeView()

    @Test
    fun `the view's lifecycle states reach the presenter in order`() {
        presenter.attachView(view, firstTime = true)
        // A StateFlow keeps only its latest value; each state is seen only because the Unconfined
        // collector handles it before the next one is set.
        view.lifecycleFlow.value = LifecycleState.CREATED
        view.lifecycleFlow.value = LifecycleState.RESUME
        view.lifecycleFlow.value = LifecycleState.PAUSE
        view.lifecycleFlow.value = LifecycleState.DESTROYED

        assertEquals(listOf("bound:true", "create", "resume", "pause", "destroy"), presenter.calls)
    }

    @Test
    fun `destroying the view detaches the presenter and stops its scopes`() {
        presenter.attachView(view, firstTime = false)
        // Runs what attachView registered for destruction, as a real view would when destroyed.
        view.onDestroyActions.forEach { it() }

        // Set after detaching: no resume call may follow.
        view.lifecycleFlow.value = LifecycleState.RESUME
        assertEquals(listOf("bound:false", "detach"), presenter.calls)
        assertNull(presenter.boundView)
        assertFalse(presenter.mainJob.isActive)
    }
}
