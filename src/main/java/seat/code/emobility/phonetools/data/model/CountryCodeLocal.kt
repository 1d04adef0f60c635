/*
 * Holds one country's phone code, name, ISO code and optional flag.
 */
package seat.code.emobility.phonetools.data.model

data class CountryCodeLocal(
    val phoneCode: String,
    var name: String,
    val iso: String,
    val flag: String?
)
