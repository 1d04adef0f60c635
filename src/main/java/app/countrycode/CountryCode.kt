package app.countrycode

/**
 * A country of the phone country-code list: its dial code (e.g. "+34"), translated name, ISO code
 * and optional flag.
 */
data class CountryCode(
    val phoneCode: String,
    val name: String,
    val iso: String,
    val flag: String?
)
