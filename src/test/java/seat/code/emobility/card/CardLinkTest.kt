/*
 * Tests linking a card to user-1, both through the presenters wired to hand-made views and through
 * the card Activity opened by deep link. Before each test the shared backend is started, its cards
 * and card scans are cleared, and a session is stored. Scanning a bike QR should start a card scan
 * whose action id the polling presenter then checks on a timer. `pump` and `pumpFor` move the main
 * looper's clock a second per step, so polling every ten seconds can be observed in little real
 * time.
 */
package seat.code.emobility.card

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.card.presentation.QRCardPollingPresenter
import app.di.diModule
import app.session.SessionStore
import backend.TestBackend
import launcher.startBackend
import app.ui.LifecycleOwner
import di.cardDi
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import resources.R
import seat.code.emobility.card.presentation.LinkQRCardPresenter
import seat.code.emobility.card.view.CardActivity
import seat.code.emobility.scanner.QrScanner
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CardLinkTest {
    private val backend = TestBackend.backend
    private val vin = "VSSMOTO0000000001"

    @Before
    fun signedInAgainstTheBackend() {
        startBackend()
        backend.state.cards.clear()
        backend.state.cardScans.clear()
        val session = backend.state.openSession("user-1")
        diModule.direct.instance<SessionStore>().apply {
            accessToken = session.accessToken
            refreshToken = session.refreshToken
            userId = "user-1"
        }
    }

    /** Runs the main looper, its clock going on by a second a step, until the condition holds. */
    private fun <T : Any> pump(condition: () -> T?): T {
        // The 20-second limit uses the real clock, not the looper's, so it bounds wall time even
        // though every step moves the looper a full second.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The first non-null result is returned, so callers use `pump` both to wait and to
            // fetch a view or value.
            condition()?.let { return it }
            check(System.currentTimeMillis() < end) { "Timed out" }
            // The short real sleep gives work on other threads time to finish between steps.
            Thread.sleep(20)
        }
    }

    /**
     * Unlike `pump`, this waits for no condition. For example, `pumpFor(25)` always moves the
     * looper 25 seconds, which covers more than two ten-second polling intervals.
     */
    private fun pumpFor(seconds: Long) = repeat(seconds.toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(20)
    }

    /**
     * Records each presenter callback as a string. Every read of `scannedCardNumber` increments
     * `checks`, which is how the tests count polls.
     */
    private class PollingView(private val actionId: String) : QRCardPollingPresenter.ScanCardView {
        override val lifecycleFlow = MutableStateFlow(LifecycleOwner.LifecycleState.RESUME)
        override val onDestroyActions: MutableList<() -> Unit> = mutableListOf()
        val shown = mutableListOf<String>()
        var checks = 0
        override val scannedCardNumber: String get() = actionId.also { checks++ }
        override fun showCardScanned(cardNumber: String) { shown += "scanned $cardNumber" }
        override fun showCardNotFound() { shown += "not found" }
        override fun showNetworkError() { shown += "network" }
        override fun showGenericError(message: String) { shown += "error" }
        override fun close() {}
    }

    private fun poll(actionId: String) = PollingView(actionId).also {
        cardDi.direct.instance<QRCardPollingPresenter>().attachView(it, true)
    }

    /**
     * Records the action id the scan presenter hands back and whether it reported a bike error;
     * the other callbacks do nothing.
     */
    private class ScanView : LinkQRCardPresenter.ScanBikeView {
        override val lifecycleFlow = MutableStateFlow(LifecycleOwner.LifecycleState.RESUME)
        override val onDestroyActions: MutableList<() -> Unit> = mutableListOf()
        var scannedActionId: String? = null
        var bikeError = false
        override fun startScanning() {}
        override fun attachLoadingView() {}
        override fun detachLoadingView() {}
        override fun showBikeError() { bikeError = true }
        override fun showConnectionError() {}
        override fun onScanned(actionId: String) { scannedActionId = actionId }
    }

    private fun scanBike(qr: String) = ScanView().also {
        cardDi.direct.instance<LinkQRCardPresenter>().apply { attachView(it, true); onQrScanned(qr) }
    }

    @Test
    fun `the bike's QR starts a scan, and polling every 10 s ends when the card is tapped`() {
        val scanView = scanBike(vin)
        // The polling view is created only after the scan view has received its action id, so
        // polling follows the scan started by this QR.
        val view = poll(pump { scanView.scannedActionId })

        // With no card tapped for 25 seconds, polling must have run more than once and shown
        // nothing.
        pumpFor(25)
        assertTrue(view.checks > 1)
        assertTrue(view.shown.isEmpty())

        // Marks the pending scan for this VIN as answered by card CARD-QR-1 at the backend.
        backend.state.scanCard(vin, "CARD-QR-1")
        pump { view.shown.takeIf { it.isNotEmpty() } }
        val checks = view.checks
        // No new checks during 35 more seconds show that polling stopped after the success.
        pumpFor(35)
        assertEquals(listOf("scanned CARD-QR-1"), view.shown)
        assertEquals(checks, view.checks)
        // The scanned card must also be stored at the backend as user-1's only card.
        assertEquals(listOf("CARD-QR-1"), backend.state.cards.filter { it.userId == "user-1" }.map { it.cardNumber })
    }

    @Test
    fun `a bike scanned on a rebuilt card screen moves on to the polling`() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("emobility://card?cardNumber="))
        // The card route with an empty cardNumber opens a screen that offers the bike scan button
        // awaited below.
        val controller = Robolectric.buildActivity(CardActivity::class.java, intent).setup()
        pump { controller.get().findViewById<View>(R.id.scan_bike_button) }
        // Recreating the Activity before scanning checks that the scan result is still handled by
        // the rebuilt screen.
        val activity = controller.recreate().get()
        pump { activity.findViewById<View>(R.id.scan_bike_button) }.performClick()
        val scan = pump { shadowOf(activity).nextStartedActivityForResult }
        // The scanner's result is answered as if it had read the VIN, passed under
        // `QrScanner.EXTRA_CODE`.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(QrScanner.EXTRA_CODE, vin))
        pump { activity.findViewById<View>(R.id.loading_icon) }
        // Exactly one card scan exists at the backend once loading shows.
        assertEquals(1, backend.state.cardScans.size)
    }

    @Test
    fun `a QR that names no bike shows the bike error and starts no scan`() {
        val scanView = scanBike("NOT-A-BIKE")
        // `takeIf` yields the view only once `bikeError` is set, so `pump` waits for the error.
        pump { scanView.takeIf { it.bikeError } }
        assertEquals(null, scanView.scannedActionId)
        assertTrue(backend.state.cardScans.isEmpty())
    }

    @Test
    fun `a final error ends the polling with one dialog`() {
        // An action id with no matching scan, so the first check should report not found.
        val view = poll("scan-unknown")
        pump { view.shown.takeIf { it.isNotEmpty() } }
        pumpFor(35)
        assertEquals(listOf("not found"), view.shown)
        // A single check: the not-found result ends polling at once, and 35 more seconds bring no
        // further check.
        assertEquals(1, view.checks)
    }

    @Test
    fun `a typed number links the card from the card route, and unlinking clears it at the stand-in`() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("emobility://card?cardNumber="))
        val activity = Robolectric.buildActivity(CardActivity::class.java, intent).setup().get()
        // `pump` waits until the input exists before typing into it.
        pump { activity.findViewById<EditText>(R.id.link_card_number_input) }.setText("CARD-77")
        activity.requireViewById<TextView>(R.id.link_card_number_button).performClick()
        val number = pump { activity.findViewById<TextView>(R.id.card_number) }
        assertEquals("CARD-77", number.text.toString())
        assertEquals(listOf("CARD-77"), backend.state.cards.filter { it.userId == "user-1" }.map { it.cardNumber })

        activity.requireViewById<TextView>(R.id.unlink_card_button).performClick()
        val dialog = pump { ShadowAlertDialog.getLatestAlertDialog() as AlertDialog? }
        // The positive button confirms the unlink; the test then waits for the Activity to finish
        // and for user-1 to have no card.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        pump { activity.takeIf { it.isFinishing } }
        assertTrue(backend.state.cards.none { it.userId == "user-1" })
    }
}
