package poi.model

/**
 * A POI as the map shows it: a marker at its position, drawn as selected or not.
 */
class Poi(
    val id: String,
    val latitude: Double,
    val longitude: Double,
    var isSelected: Boolean = false
)
