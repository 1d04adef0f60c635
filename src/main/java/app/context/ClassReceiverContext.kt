package app.context

import jl.g0_2
import sk.f_2
import tj.e_2

internal class ClassReceiverContext(
    private val classDescriptor: e_2,
    receiverType: g0_2,
    member: f_2?,
    parent: Context?
) : BaseContext(receiverType, parent), ScopedContext {
    /**
     * The member passed in becomes this context's scope and may be null.
     */
    override val scope: f_2? = member

    override fun toString(): String = "$defaultType: Ctx { $classDescriptor }"
}
