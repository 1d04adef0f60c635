// Stand-in for the task type that the code names by a minified name: it points at the stand-in task.
@file:Suppress("ClassName")

package gc

typealias g_2<T> = com.google.android.gms.tasks.Task<T>
