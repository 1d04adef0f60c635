package app.context

import jl.g0_2

internal interface ReceiverTypeHolder : Context {
    /**
     * ClassReceiverContext and DeclarationContext do not implement this interface themselves.
     */
    val receiverType: g0_2
}
