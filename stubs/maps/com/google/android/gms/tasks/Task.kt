// Stand-in for the Play services task (no Play services here): a result that is already complete, successful or failed.
package com.google.android.gms.tasks

class Task<T> private constructor(private val successful: Boolean, private val result: T?, val exception: Exception?) {
    /** Runs the listener with this completed task. */
    fun b(listener: (Task<T>) -> Unit): Task<T> {
        listener(this)
        return this
    }

    fun n(): Boolean = successful

    fun j(): T? = result

    companion object {
        fun <T> succeeded(result: T?) = Task(true, result, null)
        fun <T> failed(exception: Exception) = Task<T>(false, null, exception)
    }
}
