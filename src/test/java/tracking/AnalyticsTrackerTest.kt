/*
 * Builds a Tracker from CoreDiModule alone and checks what each event becomes in
 * AnalyticsService.sent. A ScreenResultEvent must arrive as Submitted Form, with the screen and
 * outcome as params and its own map as user properties. A ScreenDismissedEvent must arrive as
 * Viewed Screen, with only the screen as params and no user properties.
 */
package tracking

import analyticsservice.AnalyticsService
import app.analytics.event.Outcome
import app.analytics.event.ScreenDismissedEvent
import app.analytics.event.ScreenResultEvent
import app.di.CoreDiModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.DI
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsTrackerTest {

    @Test
    fun `an event reaches the analytics service under its eventNames name with its params and user properties`() {
        // Makes Robolectric's application exist before the DI graph is resolved; the returned
        // value is not kept.
        RuntimeEnvironment.getApplication()
        val tracker: Tracker = DI { import(CoreDiModule.module()) }.direct.instance()

        tracker.track(ScreenResultEvent("Add panel code", Outcome.Fail, mapOf("Plan" to "Monthly")))
        // last() reads the newest entry, the one this track call is expected to have added.
        val result = AnalyticsService.sent.last()
        assertEquals("Submitted Form", result.name)
        assertEquals(mapOf("Screen" to "Add panel code", "Result" to "Fail"), result.params)
        assertEquals(mapOf("Plan" to "Monthly"), result.userProperties)

        tracker.track(ScreenDismissedEvent("Notifications"))
        val viewed = AnalyticsService.sent.last()
        assertEquals("Viewed Screen", viewed.name)
        assertEquals(mapOf("Screen" to "Notifications"), viewed.params)
        assertEquals(emptyMap<String, String>(), viewed.userProperties)
    }
}
