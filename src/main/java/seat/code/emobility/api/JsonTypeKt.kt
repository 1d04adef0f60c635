/*
 * Infix helpers turn a type string and ids into JSON:API relationships, one ResourceIdentifier per
 * id for hasMany; JvmName exposes them to Java as JsonTypeKt.
 */
@file:JvmName("JsonTypeKt")

package seat.code.emobility.api

import jsonapi.ToManyRelationship
import jsonapi.Relationship
import jsonapi.Resource
import jsonapi.ResourceIdentifier

infix fun String.hasMany(ids: List<String>): ToManyRelationship<Resource> {
    return ToManyRelationship<Resource>(*ids.map { ResourceIdentifier(this, it) }.toTypedArray())
}

infix fun String.hasOne(id: String): Relationship<Resource> {
    return Relationship<Resource>(this, id)
}
