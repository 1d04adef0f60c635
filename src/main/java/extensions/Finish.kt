package extensions

import androidx.fragment.app.Fragment
import screen.closeScreen

/**
 * Finishes the Activity that shows this fragment.
 */
fun Fragment.finish() {
    closeScreen()
}
