/*
 * Robolectric tests of CountryCodeSheet. A pick made in the sheet reaches the caller as a fragment
 * result under REQUEST_KEY, with the code under CODE, and the sheet then closes. The first test
 * picks a listed country. The second recreates the activity while the sheet is shown, then taps
 * the default country row, and checks that a listener set on the new activity still gets the pick.
 * The list and the default row are not filled at once, so waitFor polls the main looper until they
 * are.
 */
package app.countrycode

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.countrycode.adapter.CountryCodeAdapter
import app.countrycode2.CountryCodeSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountryCodeSheetTest {

    @Test
    fun `a country picked in the sheet reaches the caller and closes the sheet`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val picked = activity.listenForPick()
        val sheet = CountryCodeSheet()
        sheet.show(activity.supportFragmentManager, "sheet")
        // Waits until the list has at least one item; a missing or different adapter makes the
        // cast throw instead of retrying.
        val adapter = waitFor { (sheet.binding.recyclerView.adapter as CountryCodeAdapter).takeIf { it.itemCount > 0 } }

        // The configured country (ES) is offered first, with its dial code.
        assertEquals("+34", sheet.binding.defaultCountryCode.dialCode.text.toString())
        val position = adapter.currentList.indexOfFirst { it.name == "Portugal" }
        // RecyclerView binds only rows near the visible area, and findViewHolderForAdapterPosition
        // gives null for rows not laid out, so the test scrolls first and then waits for the
        // holder.
        sheet.binding.recyclerView.scrollToPosition(position)
        val row = waitFor { sheet.binding.recyclerView.findViewHolderForAdapterPosition(position) }.itemView
        assertEquals("+351", row.requireViewById<TextView>(R.id.country_code_dial_code).text.toString())

        row.performClick()
        // Idling runs the posted result delivery and the dismissal before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("PT"), picked)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun `a sheet re-created with its screen still hands the pick to the caller`() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CountryCodeSheet().show(controller.get().supportFragmentManager, "sheet")
        // Lets the show transaction commit so that the sheet exists when the activity is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys and rebuilds the activity, and the sheet is restored under its tag;
        // the listener is set on the new activity because the old one's ended with its lifecycle.
        val activity = controller.recreate().get()
        val picked = activity.listenForPick()
        val sheet = activity.supportFragmentManager.findFragmentByTag("sheet") as CountryCodeSheet
        // An empty code text means the default row is not bound yet.
        waitFor { sheet.binding.defaultCountryCode.code.text.takeIf { it.isNotEmpty() } }
        sheet.binding.defaultCountryCode.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ES"), picked)
        assertFalse(sheet.isAdded)
    }

    /**
     * Records each code delivered for REQUEST_KEY while this activity is at least started; the !!
     * fails the test if a result lacks CODE.
     */
    private fun AppCompatActivity.listenForPick() = mutableListOf<String>().also { picked ->
        supportFragmentManager.setFragmentResultListener(CountryCodeSheet.REQUEST_KEY, this) { _, result ->
            picked += result.getString(CountryCodeSheet.CODE)!!
        }
    }

    /**
     * Tries up to 200 times, idling the main looper and sleeping 10 ms between tries, so it waits
     * about 2 s before failing.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
