package app.ui.error

import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Shows the message briefly over the screen; nothing is shown once the fragment is detached.
 */
fun Fragment.showErrorMessage(message: String) {
    val context = context ?: return
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}
