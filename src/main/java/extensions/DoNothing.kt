package extensions

/**
 * Marks a branch that does nothing on purpose.
 */
@Suppress("unused")
fun Any.doNothing() = Unit
