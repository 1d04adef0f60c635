/*
 * Active, inactive, or an unknown status that holds the error that caused it.
 */
package app.result

sealed class Status {

    object Active : Status()

    object Inactive : Status()

    data class Unknown(val error: Throwable) : Status()
}
