package app.context

import jl.o0_2
import tj.e_2

internal open class ClassTypeHolder(
    final override val classDescriptor: e_2,
    parent: ClassTypeHolder?
) : Context, ClassDescriptorHolder {

    private val originalType = parent ?: this

    private val classDescriptorCopy = classDescriptor

    override val defaultType: o0_2
        get() = classDescriptor.z()

    /**
     * Equality and hashCode use only classDescriptor, so holders with different parents compare
     * equal.
     */
    override fun equals(other: Any?): Boolean = classDescriptor == (other as? ClassTypeHolder)?.classDescriptor

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String = "Class{$defaultType}"
}
