package appversion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BindingFragment
import menu.databinding.AppVersionBinding
import menu.resources.R

/**
 * The menu row that shows the app's version name.
 */
class AppVersionFragment : BindingFragment<AppVersionBinding>(R.layout.app_version) {

    /**
     * The layout is inflated without being attached, and the fragment host adds the root itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        AppVersionBinding.inflate(inflater, container, false)

    override fun setupContent(savedInstanceState: Bundle?) {
        val context = requireContext()
        // The package manager may report a null versionName. orEmpty turns that into an empty
        // string, so the row then shows the format text with nothing in the version's place.
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        binding.appVersionText.text = getString(R.string.menu_app_version, versionName)
    }

    companion object {
        fun create() = AppVersionFragment()
    }
}
