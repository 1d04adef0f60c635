package app.state

import android.content.Context
import app.auth.persistence.GetMainStateUseCase
import app.auth.persistence.ResetAppDataUseCase
import app.auth.request.BookingStep
import app.auth.request.TripEvent
import app.auth.request.VehicleType
import app.di.diModule
import launcher.startBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Copy
import org.kodein.di.DI
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Result

@RunWith(RobolectricTestRunner::class)
class MainStateTest {
    // Its own copy of the root container's singletons, so the stores read this test's preferences.
    private val di = DI { extend(diModule, copy = Copy.All) }
    private val resetAppData: ResetAppDataUseCase by di.instance()
    private val getMainState: GetMainStateUseCase by di.instance()

    @Test
    fun `an ongoing trip is restored from storage and kept until the booking finishes`() {
        startBackend()
        resetAppData.resetAppData(BookingStep.Aborted)
        RuntimeEnvironment.getApplication().getSharedPreferences("offline_preferences", Context.MODE_PRIVATE).edit()
            .putString(
                "offline_preferences:main_state_trip",
                """{"type":"ACTIVATED","bookingId":"booking-1","vehicleId":"moto-1","vehicleType":"motorcycle",""" +
                    """"bookingActivationTime":1000,"bookingReferenceId":"ref-1"}""",
            ).commit()
        val trip = TripEvent.TripActivated("booking-1", "moto-1", VehicleType.MOTORCYCLE, 1000, "ref-1", null)

        resetAppData.resetAppData(BookingStep.Ongoing)
        assertEquals(Result.Success(trip), getMainState.getMainState())
        resetAppData.resetAppData(BookingStep.Ongoing)
        assertEquals(Result.Success(trip), getMainState.getMainState())

        resetAppData.resetAppData(BookingStep.Finished)
        assertEquals(Result.Success(TripEvent.Unspecified), getMainState.getMainState())
    }
}
