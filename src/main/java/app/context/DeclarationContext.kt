package app.context

import jl.g0_2
import sk.f_2
import tj.a_2

internal class DeclarationContext(
    val declarationDescriptor: a_2,
    receiverType: g0_2,
    member: f_2?,
    parent: Context?
) : BaseContext(receiverType, parent), ScopedContext {
    /**
     * The member passed in is exposed as scope; null is allowed here.
     */
    override val scope: f_2? = member
    /**
     * Only the declaration is printed, not the receiver type or parent.
     */
    override fun toString(): String = "Cxt { $declarationDescriptor }"
}
