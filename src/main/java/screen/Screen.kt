package screen

import androidx.fragment.app.Fragment

/**
 * Closes the Activity that shows this fragment.
 */
fun Fragment.closeScreen() {
    activity?.finish()
}
