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
        var picked: String? = null
        val sheet = CountryCodeSheet { picked = it }
        sheet.show(activity.supportFragmentManager, "sheet")
        val adapter = waitFor { (sheet.binding.recyclerView.adapter as CountryCodeAdapter).takeIf { it.itemCount > 0 } }

        // The configured country (ES) is offered first, with its dial code.
        assertEquals("+34", sheet.binding.defaultCountryCode.dialCode.text.toString())
        val position = adapter.currentList.indexOfFirst { it.name == "Portugal" }
        sheet.binding.recyclerView.scrollToPosition(position)
        val row = waitFor { sheet.binding.recyclerView.findViewHolderForAdapterPosition(position) }.itemView
        assertEquals("+351", row.requireViewById<TextView>(R.id.country_code_dial_code).text.toString())

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("PT", picked)
        assertFalse(sheet.isAdded)
    }

    private fun <T> waitFor(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
