package fragments

import androidx.fragment.app.Fragment

/**
 * Puts the fragment that the factory builds into the container, unless the container already
 * holds one of the same class (as on a later resume or after a recreation).
 */
fun Fragment.replace(containerId: Int, factory: () -> Fragment) {
    if (!isAdded) return
    val fragment = factory()
    val current = childFragmentManager.findFragmentById(containerId)
    if (current != null && current::class == fragment::class) return
    childFragmentManager.beginTransaction()
        .replace(containerId, fragment, FragmentTags.tagFor(fragment::class))
        .commit()
}

/**
 * Removes the fragment of class T from the container, if it is there.
 */
inline fun <reified T : Fragment> Fragment.clear(containerId: Int) {
    if (!isAdded) return
    val current = childFragmentManager.findFragmentById(containerId) as? T ?: return
    childFragmentManager.beginTransaction().remove(current).commit()
}
