/*
 * Base throwable that carries a string code; the message defaults to empty.
 */
package app.errors

open class CodedException(
    val code: String,
    message: String = "",
) : Throwable(message)
