package result

/**
 * Runs success with the value or failure with the error and returns what it gives.
 */
inline fun <E, T, R> Result<E, T>.fold(success: (T) -> R, failure: (E) -> R): R = when (this) {
    is Result.Success -> success(value)
    is Result.Failure -> failure(error)
}
