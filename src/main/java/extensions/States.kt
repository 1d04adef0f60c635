package extensions

/**
 * Marks a state the caller leaves unhandled on purpose.
 */
@Suppress("unused")
fun Any.ignoreState() = Unit
