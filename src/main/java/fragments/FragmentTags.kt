package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.reflect.KClass

/**
 * Fragments are added and found under a tag made from their class name.
 */
object FragmentTags {
    fun tagFor(type: KClass<*>): String = requireNotNull(type.qualifiedName)

    /**
     * Adds the fragment unless one of its class is already there, as after a recreation.
     */
    fun add(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment) {
        val tag = tagFor(fragment::class)
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction().add(containerId, fragment, tag).commit()
        }
    }

    fun showFragment(fragmentManager: FragmentManager, containerId: Int, fragment: Fragment) {
        fragmentManager.beginTransaction()
            .replace(containerId, fragment, tagFor(fragment::class))
            .commit()
    }
}
