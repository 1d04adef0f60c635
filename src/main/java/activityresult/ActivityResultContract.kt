package activityresult

import android.content.Context
import android.content.Intent

/**
 * Contract defining the inputs and outputs of an Activity Result.
 *
 * @param I type of input required by the contract.
 * @param O type of result produced by the contract.
 */
abstract class ActivityResultContract<I, O> {

  /**
   * Result of [getSynchronousResult] wrapping a return value.
   * @param T type of the return value
   */
  class SynchronousResult<T> internal constructor(
    val value: T
  )

  /**
   * Create an Intent for [android.app.Activity.startActivityForResult]
   *
   * @param context Context to start an Activity from.
   * @param input Input data required by the contract.
   */
  abstract fun createIntent(context: Context, input: I): Intent

  /**
   * Convert result obtained from [android.app.Activity.onActivityResult] to [O].
   *
   * @param resultCode received from [android.app.Activity.onActivityResult].
   * @param intent optional Intent received from [android.app.Activity.onActivityResult]. This may be null.
   * @return parsed result that was returned in the intent
   */
  abstract fun parseResult(resultCode: Int, intent: Intent?): O

  /**
   * Allows returning the result before launching, without starting the call.
   *
   * @return a [SynchronousResult] holding the result if it is possible to provide a result without
   * actually starting the call, `null` otherwise.
   */
  open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? {
    // The default has no shortcut, so the intent is launched; subclasses override this to answer
    // without launching when the result is already known.
    return null
  }

}
