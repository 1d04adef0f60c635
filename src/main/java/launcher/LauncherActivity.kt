/*
 * Runs the app's start-up screen. On creation it hands itself to the presenter, which prepares the
 * configuration and reports back through the view methods. The presenter can then navigate, close
 * the screen, or show a retry or update dialog. The screen tracks its own lifecycle state and runs
 * any registered destroy actions when it is destroyed.
 */
package launcher

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.ui.LifecycleOwner
import app.ui.LifecycleOwner.LifecycleState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import navigation.NavigationRoute
import org.kodein.di.instance
import resources.R

/**
 * The screen the app starts on: prepares the configuration, then opens the first screen and
 * closes, or asks the user to retry or to update.
 */
internal class LauncherActivity : AppCompatActivity(), LauncherPresenter.LauncherView {

    /**
     * The container binds this as a provider, so each activity instance gets its own presenter. It
     * is resolved on first use, which happens in onCreate.
     */
    private val presenter: LauncherPresenter by launcherDi.instance()

    /**
     * This navigation function comes from the container and needs a context to open the route.
     */
    private val navigate: (Context?, (String) -> NavigationRoute) -> Unit by launcherDi.instance()

    private val lifecycleState = MutableStateFlow(LifecycleState.EMPTY)

    override val lifecycleFlow: StateFlow<LifecycleState> get() = lifecycleState.asStateFlow()

    /**
     * The presenter or its helpers may add actions here; they run once in onDestroy.
     */
    override val onDestroyActions: MutableList<() -> Unit> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        // The state must be INITIALIZED before attachView, so the presenter sees a live view.
        lifecycleState.value = LifecycleState.INITIALIZED
        // firstTime is true only on a fresh start, and false when the system recreates the
        // activity with saved state.
        presenter.attachView(this, savedInstanceState == null)
        presenter.onPrepareAppConfiguration()
    }

    override fun onDestroy() {
        // DESTROYED is published before the actions run and before super.onDestroy, so observers
        // stop first. Clearing the list keeps an action from running twice.
        lifecycleState.value = LifecycleState.DESTROYED
        onDestroyActions.forEach { it.invoke() }
        onDestroyActions.clear()
        super.onDestroy()
    }

    override fun close() {
        finish()
    }

    override fun navigate(route: (message: String) -> NavigationRoute) {
        navigate.invoke(this, route)
    }

    /**
     * Retrying prepares the configuration again.
     */
    override fun showProceedDialog() {
        // The dialog cannot be cancelled, so the only way on is retry, which starts preparation
        // over.
        AlertDialog.Builder(this)
            .setMessage(R.string.launcher_proceed_message)
            .setCancelable(false)
            .setPositiveButton(R.string.launcher_proceed_retry) { _, _ -> presenter.onPrepareAppConfiguration() }
            .show()
    }

    /**
     * The dialog cannot be cancelled, and its only button finishes the screen.
     */
    override fun showUpdateDialog() {
        AlertDialog.Builder(this)
            .setMessage(R.string.launcher_update_message)
            .setCancelable(false)
            .setPositiveButton(R.string.close) { _, _ -> close() }
            .show()
    }
}
