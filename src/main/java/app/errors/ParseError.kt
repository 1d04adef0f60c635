/*
 * Parse failure that carries a code and a message through CodedException.
 */
package app.errors

class ParseError(code: String, message: String) : CodedException(code, message)
