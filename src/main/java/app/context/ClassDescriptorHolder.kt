package app.context

import tj.e_2

internal interface ClassDescriptorHolder : Context {
    /**
     * Non-null; ClassTypeHolder uses it as its only equality key.
     */
    val classDescriptor: e_2
}
