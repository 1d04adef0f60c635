/*
 * Runtime exception for internal library errors, with a default message callers may override.
 */
package arrow.fx.coroutines

class ArrowInternalException(
  override val message: String = "Arrow-kt internal error. Please let us know and create a ticket at https://github.com/arrow-kt/arrow/issues/new/choose"
): RuntimeException(message)
