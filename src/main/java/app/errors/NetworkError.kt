/*
 * Network failure that carries a code and a message through CodedException.
 */
package app.errors

class NetworkError(code: String, message: String) : CodedException(code, message)
