/*
 * Base for activities that host one content fragment in the system content container and route the
 * back button through their fragments. Each attached fragment that implements BackPressHandler is
 * asked in turn. If the result kept is false, the activity either navigates to its declared
 * parent, rebuilding the task stack, or falls back to default back handling.
 */
package app.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import fragments.FragmentTags
import navigation.BackPressHandler

abstract class SingleFragmentActivity : AppCompatActivity() {
    private fun countFragments(): Int = supportFragmentManager.fragments.size
    private fun hasFragments() = countFragments() > 0
    
    override fun onBackPressed() {
        if (hasFragments()) {
            var hierarchyComplete = false
            supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is BackPressHandler)
                    // Each handler overwrites the flag, so only the last handler in the fragment
                    // list decides.
                    hierarchyComplete = fragment.onBackPressed()
            }
            if (!hierarchyComplete) {
                val parent = NavUtils.getParentActivityIntent(this)
                if (parent == null)
                    onBackPressedDispatcher.onBackPressed()
                else
                    TaskStackBuilder.create(this)
                        .addNextIntentWithParentStack(parent).startActivities()
            }
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FragmentTags.add(
            supportFragmentManager, android.R.id.content,
            createContentFragment()
        )
    }
    
    abstract fun createContentFragment(): Fragment
}
