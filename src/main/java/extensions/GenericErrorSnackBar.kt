package extensions

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import resources.R

/**
 * Tells the user that something went wrong, over this fragment's view.
 */
fun Fragment.showGenericErrorSnackBar() {
    val root = view ?: return
    Snackbar.make(root, R.string.notifications_generic_error, Snackbar.LENGTH_LONG).show()
}
