package util

/**
 * Marks a branch that deliberately does nothing.
 */
fun noOp() = Unit
