/*
 * Supplies every country code and the current one, failing with CountryCodeError.
 */
package app.countrycode

import result.Result

interface CountryCodeRepository {
    fun getCountryCodes(): Result<CountryCodeError, List<CountryCode>>
    fun getCurrentCountry(): Result<CountryCodeError, CountryCode>
}
