package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the fragment in the container in place of whatever it showed.
 */
fun FragmentManager.replace(containerRes: Int, fragment: Fragment) {
    FragmentTags.showFragment(this, containerRes, fragment)
}
