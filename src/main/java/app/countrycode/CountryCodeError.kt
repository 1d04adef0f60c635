/*
 * Country-code lookup failure, whose only case is NotFound.
 */
package app.countrycode

sealed class CountryCodeError {
    object NotFound : CountryCodeError()
}
