package app.projectselector

import android.os.Looper
import app.projectselector.di.projectSelectorDi
import app.projectselector.model.ProjectInputEffect
import app.projectselector.model.ProjectInputEvent
import app.projectselector.viewmodel.ProjectInputViewModel
import app.session.AppPreferencesStore
import app.state.AnonymousTokenRepository
import backend.BackendStandIn
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.singleton
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import seat.code.emobility.api.di.buildRetrofit

@RunWith(RobolectricTestRunner::class)
class ProjectSelectorTest {
    private val backend = BackendStandIn.start(0)

    /** The app's project selector, with its calls sent to this test's stand-in. */
    private val di = DI {
        // allowOverride lets the Retrofit binding below replace the module's own one.
        extend(projectSelectorDi, allowOverride = true)
        bind<Retrofit>(overrides = true) with singleton { buildRetrofit(backend.baseUrl, instance<OkHttpClient>(), instance<Moshi>()) }
    }
    private val appPreferences: AppPreferencesStore by di.instance()
    /**
     * Under Robolectric, Dispatchers.Main runs on the main looper, so collected effects only
     * arrive while idle() runs it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        // Cancels the collector before the server it talks to is stopped.
        scope.cancel()
        backend.stop()
    }

    @Test
    fun `a project code the backend knows is stored, an unknown one is refused`() {
        // Starts with no stored token, so the first null check reflects only the refused code.
        di.direct.instance<AnonymousTokenRepository>().clear()
        val viewModel = di.direct.instance<ProjectInputViewModel>()
        val effects = mutableListOf<ProjectInputEffect>()
        scope.launch { viewModel.effects.collect { effects += it } }
        // Lets the collector start running before the first event is handled.
        idle()

        viewModel.handleEvent(ProjectInputEvent.ProjectCodeSelected("unknown"))
        waitFor { effects.isNotEmpty() }
        // removeAt empties the list, so the next wait is for a new effect.
        assertEquals(ProjectInputEffect.ShowNotFound, effects.removeAt(0))
        assertNull(appPreferences.getAnonymousToken())

        viewModel.handleEvent(ProjectInputEvent.ProjectCodeSelected("demo"))
        waitFor { effects.isNotEmpty() }
        // Compares classes only, so whatever Navigate carries is not checked; single() also
        // requires exactly one effect.
        assertEquals(ProjectInputEffect.Navigate::class, effects.single()::class)
        assertEquals("demo", appPreferences.getAnonymousToken()!!.projectCode)
        assertEquals(false, viewModel.state.value.isLoading)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Up to 300 tries 10 ms apart, about 3 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(300) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("condition not met")
    }
}
