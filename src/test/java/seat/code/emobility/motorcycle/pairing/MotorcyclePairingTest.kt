/*
 * Walks the motorcycle pairing screens — onboarding, code request by VIN, and code verification —
 * against the shared test backend after logging in through LoginUseCase. Each test builds its
 * Activity directly and taps through `click`, so each tap falls outside the screens' one-second
 * gap. It uses `awaitMain` to wait for the next started Intent or for backend state. `restoreSeed`
 * resets owners and drops confirmation codes after every test, so one test's pairing does not leak
 * into the next.
 */
package seat.code.emobility.motorcycle.pairing

import android.content.Intent
import android.net.Uri
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.diModule
import app.usecase.LoginUseCase
import backend.TestBackend
import dialog.ErrorDialogFragment
import fragments.FragmentTags
import launcher.awaitMain
import motorcyclepairing.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import seat.code.emobility.motorcycle.pairing.codeverification.view.MotorcyclePairingCodeVerificationActivity
import seat.code.emobility.motorcycle.pairing.onboarding.view.MotorcyclePairingOnboardingActivity
import seat.code.emobility.motorcycle.pairing.requestcode.view.MotorcyclePairingRequestCodeActivity

@RunWith(RobolectricTestRunner::class)
class MotorcyclePairingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = TestBackend.backend
    private val vin = "VSSMOTO0000000002"
    /**
     * Declared as a getter, so each read looks the motorcycle up again and sees its current
     * `ownerId`.
     */
    private val motorcycle get() = backend.state.motorcycles.first { it.vin == vin }

    @Before
    fun signIn() {
        TestBackend.pointTheAppAtIt()
        diModule.direct.instance<LoginUseCase>()("rider@example.com", "secret123")
    }

    @After
    fun restoreSeed() {
        // Only moto-1 goes back to user-1; every other motorcycle loses its owner. The wrong-code
        // test's `assertNull` depends on that.
        backend.state.motorcycles.forEach { it.ownerId = if (it.id == "moto-1") "user-1" else null }
        backend.state.confirmationCodes.clear()
    }

    @Test
    fun `onboarding start opens the code request and closes onboarding`() {
        val onboarding = Robolectric.buildActivity(MotorcyclePairingOnboardingActivity::class.java).setup().get()

        click(onboarding, R.id.start)

        // The next screen is identified by the host of the started Intent's data.
        assertEquals("motorcycle-pairing-request-code", awaitMain { shadowOf(app).nextStartedActivity }.data!!.host)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun `a code requested for the VIN and verified pairs the motorcycle with the user`() {
        val request = Robolectric.buildActivity(MotorcyclePairingRequestCodeActivity::class.java).setup().get()
        request.requireViewById<EditText>(R.id.vin_view).setText(vin)
        click(request, R.id.request_code)
        val verify = awaitMain { shadowOf(app).nextStartedActivity }
        assertEquals("motorcycle-verify-pairing-code", verify.data!!.host)
        assertTrue(request.isFinishing)

        // Built from the Intent the request screen started, so it receives whatever that screen
        // put into the link.
        val verification = Robolectric.buildActivity(MotorcyclePairingCodeVerificationActivity::class.java, verify).setup().get()
        // The real code is read from the backend's state for this VIN.
        verification.requireViewById<EditText>(R.id.code_view).setText(backend.state.confirmationCode(vin))
        assertEquals(View.VISIBLE, verification.requireViewById<View>(R.id.verify_code).visibility)
        click(verification, R.id.verify_code)

        // Host "emobility" is the main screen's route.
        assertEquals("emobility", awaitMain { shadowOf(app).nextStartedActivity }.data!!.host)
        assertEquals("user-1", motorcycle.ownerId)
    }

    @Test
    fun `a code requested for a motorcycle already paired with the user moves on to the main screen`() {
        val request = Robolectric.buildActivity(MotorcyclePairingRequestCodeActivity::class.java).setup().get()
        // Uses whichever motorcycle user-1 owns; after `restoreSeed`, that is moto-1.
        request.requireViewById<EditText>(R.id.vin_view).setText(backend.state.motorcycles.first { it.ownerId == "user-1" }.vin)
        click(request, R.id.request_code)

        assertEquals("emobility", awaitMain { shadowOf(app).nextStartedActivity }.data!!.host)
        assertTrue(request.isFinishing)
        assertNull(errorDialogOf(request))
    }

    @Test
    fun `a wrong code shows the wrong-code error and pairs nothing`() {
        // The VIN travels as a query parameter, since no request screen ran first to supply it.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("emobility://motorcycle-verify-pairing-code?vin=$vin"))
        val verification = Robolectric.buildActivity(MotorcyclePairingCodeVerificationActivity::class.java, intent).setup().get()
        // The code is requested from the verification screen itself; `awaitMain` then waits until
        // the backend holds one.
        click(verification, R.id.request_code)
        val code = awaitMain { backend.state.confirmationCode(vin) }

        // Choosing between two distinct fixed strings guarantees the typed code differs from the
        // real one.
        verification.requireViewById<EditText>(R.id.code_view).setText(if (code == "00000000") "11111111" else "00000000")
        click(verification, R.id.verify_code)

        val dialog = awaitMain { errorDialogOf(verification) }
        // The dialog's title comes from its "extra:title" argument, compared against the
        // wrong-code title string.
        assertEquals(verification.getString(R.string.motorcycle_pairing_step_2_error_code_title), dialog.requireArguments().getString("extra:title"))
        assertNull(motorcycle.ownerId)
    }

    // The screens take a tap only a second after the last one, counted from the clock's start.
    private fun click(activity: Activity, id: Int) {
        // Moving the looper clock two seconds before every tap keeps each tap past that one-second
        // gap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.requireViewById<View>(id).performClick()
    }

    /**
     * Looks for the error dialog by its tag in each top-level fragment's child manager, so it is
     * found only when shown from inside a fragment; null means none is shown.
     */
    private fun errorDialogOf(activity: FragmentActivity): Fragment? =
        activity.supportFragmentManager.fragments.firstNotNullOfOrNull {
            it.childFragmentManager.findFragmentByTag(FragmentTags.tagFor(ErrorDialogFragment::class))
        }
}
