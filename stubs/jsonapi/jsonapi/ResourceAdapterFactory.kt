// Stand-in for the JSON:API-on-Moshi library the code was written against (no such library is served here).
package jsonapi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.Type as JavaType

/**
 * Reads and writes JSON:API documents ({"data": ..., "included": [...]}) for Resource classes and lists of
 * them. Attributes and relationships are the fields of the class, named by their @Json name or field name.
 * A primary or included resource is read into the class registered for its "type".
 */
class ResourceAdapterFactory private constructor(types: List<Class<out Resource>>) : JsonAdapter.Factory {

    private val classesByType: Map<String, Class<out Resource>> =
        types.associateBy { it.getAnnotation(Type::class.java)?.type ?: error("${it.name} has no @Type") }

    override fun create(type: JavaType, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        val raw = Types.getRawType(type)
        if (Resource::class.java.isAssignableFrom(raw)) {
            return DocumentAdapter(moshi, raw.asSubclass(Resource::class.java), isList = false)
        }
        if (Collection::class.java.isAssignableFrom(raw) && type is java.lang.reflect.ParameterizedType) {
            val element = Types.getRawType(type.actualTypeArguments[0])
            if (Resource::class.java.isAssignableFrom(element)) {
                return DocumentAdapter(moshi, element.asSubclass(Resource::class.java), isList = true)
            }
        }
        return null
    }

    private inner class DocumentAdapter(
        private val moshi: Moshi,
        private val expected: Class<out Resource>,
        private val isList: Boolean,
    ) : JsonAdapter<Any>() {

        override fun fromJson(reader: JsonReader): Any? {
            val document = reader.readJsonValue() as? Map<*, *> ?: return null
            val included = (document["included"] as? List<*>).orEmpty().map { read(it as Map<*, *>, Resource::class.java) }
            val data = document["data"]
            val primary: List<Resource> = when (data) {
                is List<*> -> data.map { read(it as Map<*, *>, expected) }
                is Map<*, *> -> listOf(read(data, expected))
                else -> emptyList()
            }
            val shared = Document(included)
            (primary + included).forEach { it.document = shared }
            return if (isList) primary else primary.firstOrNull()
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            val data: Any? = when (value) {
                null -> null
                is Collection<*> -> value.map { write(it as Resource) }
                else -> write(value as Resource)
            }
            writer.jsonValue(mapOf("data" to data))
        }

        private fun read(json: Map<*, *>, fallback: Class<out Resource>): Resource {
            val type = json["type"] as? String
            val resourceClass = classesByType[type]
                ?: fallback.takeIf { it != Resource::class.java && (type == null || typeOf(it) == type) }
                ?: Resource::class.java
            val resource = instantiate(resourceClass)
            resource.id = json["id"]?.toString()
            resource.type = type
            val attributes = json["attributes"] as? Map<*, *> ?: emptyMap<String, Any>()
            val relationships = json["relationships"] as? Map<*, *> ?: emptyMap<String, Any>()
            for (field in fieldsOf(resourceClass)) {
                val name = nameOf(field)
                when (field.type) {
                    Relationship::class.java -> if (relationships.containsKey(name)) {
                        val linked = (relationships[name] as? Map<*, *>)?.get("data") as? Map<*, *>
                        field.set(resource, Relationship<Resource>(linked?.let(::identifier)))
                    }
                    ToManyRelationship::class.java -> if (relationships.containsKey(name)) {
                        val linked = ((relationships[name] as? Map<*, *>)?.get("data") as? List<*>).orEmpty()
                        field.set(resource, ToManyRelationship<Resource>(*linked.map { identifier(it as Map<*, *>) }.toTypedArray()))
                    }
                    else -> if (attributes.containsKey(name)) {
                        field.set(resource, moshi.adapter<Any>(field.genericType).fromJsonValue(attributes[name]))
                    }
                }
            }
            return resource
        }

        private fun write(resource: Resource): Map<String, Any?> {
            val attributes = linkedMapOf<String, Any?>()
            val relationships = linkedMapOf<String, Any?>()
            for (field in fieldsOf(resource.javaClass)) {
                val value = field.get(resource) ?: continue
                val name = nameOf(field)
                when (value) {
                    is Relationship<*> -> relationships[name] = mapOf("data" to value.data?.let { mapOf("type" to it.type, "id" to it.id) })
                    is ToManyRelationship<*> -> relationships[name] = mapOf("data" to value.data.map { mapOf("type" to it.type, "id" to it.id) })
                    else -> attributes[name] = moshi.adapter<Any>(field.genericType).toJsonValue(value)
                }
            }
            val result = linkedMapOf<String, Any?>("type" to (resource.type ?: typeOf(resource.javaClass)))
            resource.id?.let { result["id"] = it }
            result["attributes"] = attributes
            if (relationships.isNotEmpty()) result["relationships"] = relationships
            return result
        }
    }

    class Builder {
        private val types = mutableListOf<Class<out Resource>>()

        fun add(vararg resourceClasses: Class<out Resource>): Builder = apply { types.addAll(resourceClasses) }

        fun build(): ResourceAdapterFactory = ResourceAdapterFactory(types.toList())
    }

    companion object {
        fun builder(): Builder = Builder()

        private fun typeOf(resourceClass: Class<*>): String? = resourceClass.getAnnotation(Type::class.java)?.type

        private fun identifier(json: Map<*, *>) = ResourceIdentifier(json["type"].toString(), json["id"].toString())

        private fun nameOf(field: Field): String =
            field.getAnnotation(com.squareup.moshi.Json::class.java)?.name ?: field.name

        private fun fieldsOf(resourceClass: Class<*>): List<Field> {
            val fields = mutableListOf<Field>()
            var current: Class<*>? = resourceClass
            while (current != null && current != Resource::class.java && current != Any::class.java) {
                current.declaredFields
                    .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
                    .forEach { it.isAccessible = true; fields.add(it) }
                current = current.superclass
            }
            return fields
        }

        private fun instantiate(resourceClass: Class<out Resource>): Resource =
            try {
                resourceClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            } catch (_: NoSuchMethodException) {
                val unsafeClass = Class.forName("sun.misc.Unsafe")
                val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
                resourceClass.cast(unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, resourceClass))
            }
    }
}
