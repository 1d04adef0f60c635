/*
 * Client failure that carries a code and a message through CodedException.
 */
package app.errors

class ClientError(code: String, message: String) : CodedException(code, message)
