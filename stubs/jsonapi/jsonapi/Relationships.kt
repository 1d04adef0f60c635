// Stand-in for the JSON:API-on-Moshi library the code was written against (no such library is served here).
package jsonapi

/** The JSON:API type a Resource class reads and writes. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class Type(val type: String)

typealias ResourceType = Type

data class ResourceIdentifier(val type: String, val id: String)

/** A to-one relationship: the identifier of the linked resource, if any. */
class Relationship<T>(val data: ResourceIdentifier? = null) {
    constructor(type: String, id: String) : this(ResourceIdentifier(type, id))
}

typealias ToOneRelationship<T> = Relationship<T>

/** A to-many relationship: the identifiers of the linked resources, in order. */
class ToManyRelationship<T>(vararg identifiers: ResourceIdentifier) {
    val data: List<ResourceIdentifier> = identifiers.toList()
}
