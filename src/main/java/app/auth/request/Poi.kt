/*
 * Describes a place with coordinates and three optional text fields. Hand-written equals, hashCode
 * and toString cover all nine properties, so instances act as values in sets and maps.
 */
package app.auth.request

class Poi(
    val id: String,
    val name: String,
    val address: String,
    val imageURL: String,
    val latitude: Double,
    val longitude: Double,
    val moreDetails: String?,
    val url: String?,
    val label: String?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Poi) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (address != other.address) return false
        if (imageURL != other.imageURL) return false
        // Double.compareTo is used instead of == so NaN equals NaN and 0.0 differs from -0.0,
        // which matches Double.hashCode in hashCode below.
        if (latitude.compareTo(other.latitude) != 0) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (moreDetails != other.moreDetails) return false
        if (url != other.url) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + imageURL.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        // A null optional field contributes 0, the same as an empty string's hash, so a Poi with
        // moreDetails null and one with "" differ in equals yet share a hash.
        result = 31 * result + (moreDetails?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Poi(id=$id, name=$name, address=$address, imageURL=$imageURL, latitude=$latitude, longitude=$longitude, moreDetails=$moreDetails, url=$url, label=$label)"
    }
}
