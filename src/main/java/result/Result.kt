package result

/**
 * The outcome of an operation: a value, or an error of type E.
 */
sealed class Result<out E, out T> {
    data class Success<out T>(val value: T) : Result<Nothing, T>()
    data class Failure<out E>(val error: E) : Result<E, Nothing>()

    inline fun <R> map(onSuccess: (T) -> R): Result<E, R> = when (this) {
        is Success -> Success(onSuccess(value))
        is Failure -> this
    }
}

fun <E, T> success(value: T): Result<E, T> = Result.Success(value)

fun <E, T> failure(error: E): Result<E, T> = Result.Failure(error)

val <T> T.success: Result<Nothing, T> get() = Result.Success(this)

@JvmName("asFailure")
fun <E> E.failure(): Result<E, Nothing> = Result.Failure(this)

/**
 * Runs the next step with the value; the first failure stops the chain and is returned.
 */
inline fun <E, T, R> Result<E, T>.then(next: (T) -> Result<E, R>): Result<E, R> = when (this) {
    is Result.Success -> next(value)
    is Result.Failure -> this
}

inline fun <E, T> Result<E, T>.onSuccess(action: (T) -> Unit): Result<E, T> =
    also { if (it is Result.Success) action(it.value) }

inline fun <E, T> Result<E, T>.onFailure(action: (E) -> Unit): Result<E, T> =
    also { if (it is Result.Failure) action(it.error) }
