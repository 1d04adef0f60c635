package app.projectselector.view

import app.ui.base.SingleFragmentActivity

/**
 * Shows the project selector (deep link host "project-selector").
 */
class ProjectSelectorActivity : SingleFragmentActivity() {
    override fun createContentFragment() = ProjectSelectorFragment()
}
