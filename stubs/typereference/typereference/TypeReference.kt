// Stand-in for Kodein's TypeReference, which Kodein 7.22 keeps internal: a subclass captures T as its generic supertype.
package typereference

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class TypeReference<T> {
    val superType: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
