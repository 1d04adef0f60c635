/*
 * Loads country codes from a bundled raw JSON resource. Both public methods read and parse the
 * resource again on each call. getCountryCodes returns the whole list sorted by translated name.
 * getCurrentCountry picks the entry whose iso matches the app config's country code.
 */
package app.countrycode

import android.content.Context
import app.config.requireAppConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import localization.translate
import result.failure
import result.success
import seat.code.emobility.phonetools.R
import seat.code.emobility.phonetools.data.model.CountryCodeLocal

class RawCountryCodeRepository(
    private val context: Context,
    private val moshi: Moshi
) : CountryCodeRepository {

    override fun getCountryCodes() = success<CountryCodeError, List<CountryCode>>(
        readRawResource(countryCodesRawResId)
            .parseCountryCodes()
            .sortedWith(NameComparator())
    )

    /**
     * Matches iso against the configured country code. If nothing matches, or the JSON parses to
     * null and yields an empty list, the result is NotFound.
     */
    override fun getCurrentCountry() = readRawResource(countryCodesRawResId).parseCountryCodes()
        .firstOrNull { it.iso == requireAppConfig().countryCode }
        ?.success ?: CountryCodeError.NotFound.failure()

    /**
     * Names are translated while mapping, so the comparator sorts by the translated names rather
     * than the raw ones.
     */
    private fun String.parseCountryCodes() = moshi
        .adapter<List<CountryCodeLocal>>(Types.newParameterizedType(List::class.java, CountryCodeLocal::class.java))
        .fromJson(this)
        ?.map { CountryCode(it.phoneCode, it.name.translateCountryName(), it.iso, it.flag) }
        ?: emptyList()

    private fun readRawResource(rawResId: Int) = context.resources.openRawResource(rawResId)
        .bufferedReader()
        .use { it.readText() }

    private fun String.translateCountryName() = context.translate(this)

    private class NameComparator() : Comparator<CountryCode> {
        override fun compare(a: CountryCode, b: CountryCode): Int {
            return compareValues(a.name, b.name)
        }

    }

    companion object {
        private val countryCodesRawResId = R.raw.country_codes
    }
}
