package logging

import android.util.Log

/**
 * The app's log, written to Android's log under one tag.
 */
object Logger {
    private const val TAG = "Emobility"

    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun debug(message: String) {
        Log.d(TAG, message)
    }

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
