package app.analytics.tracking

/**
 * User properties sent with an event; an event that sets none sends an empty map.
 */
interface UserPropertiesProvider {
    val userProperties: Map<String, String>
        get() = emptyMap()
}
