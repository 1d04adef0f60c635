package screen

import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * Lets the screen shrink above the keyboard, so a form being typed into stays in sight.
 */
fun Fragment.prepareScreen() {
    activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
