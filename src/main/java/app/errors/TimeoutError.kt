/*
 * Timeout failure that carries a code and a message through CodedException.
 */
package app.errors

class TimeoutError(code: String, message: String) : CodedException(code, message)
