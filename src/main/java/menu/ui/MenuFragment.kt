/*
 * Shows a vertical list of menu entries and hands each user action to an injected MenuPresenter,
 * which drives the view back through the MenuView callbacks. On setup the adapter is built and
 * attached before the presenter is attached, so entries pushed through showMenuItems land in a
 * ready adapter. Plain entries open their URL through the presenter at once, while external links
 * first pass through a confirmation dialog. Navigation goes through an injected function given the
 * fragment's context, and dismissal runs the callback supplied to create.
 */
package menu.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import navigation.NavigationRoute
import app.ui.base.BindingFragment
import app.ui.dialog.MenuDialogFragment
import app.ui.tag
import menu.MenuPresenter
import menu.databinding.MenuBinding
import menu.di.menuDI
import menuconfig.MenuEntry
import menu.resources.R
import menu.ui.adapter.MenuAdapter
import org.kodein.di.instance

internal class MenuFragment : BindingFragment<MenuBinding>(R.layout.menu), MenuPresenter.MenuView {
    /**
     * Both dependencies are resolved lazily from menuDI on first access.
     */
    private val presenter by menuDI.instance<MenuPresenter>()
    private val navigate by menuDI.instance<(Context?, (String) -> NavigationRoute) -> Unit>()
    private lateinit var menuAdapter: MenuAdapter
    private var dismissAction: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MenuBinding.inflate(inflater, container, false)

    override fun setupContent(savedInstanceState: Bundle?) {
        setupRecyclerView()
        // firstTime is true only on first creation. It is false when the fragment is restored from
        // saved state.
        presenter.attachView(this, savedInstanceState == null)
    }

    private fun setupRecyclerView() {
        // The lateinit adapter must be assigned here before showMenuItems runs, or that call
        // throws UninitializedPropertyAccessException.
        menuAdapter = MenuAdapter(
            onMenuItemClicked = { url -> presenter.openUrl(url) },
            onMenuItemExternalLinkClicked = { label, url -> showConfirmDialog(label, url) }
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MenuFragment.context, RecyclerView.VERTICAL, false)
            clearOnScrollListeners()
            adapter = menuAdapter
        }
    }

    // Asks the user to confirm before an external link is opened.
    private fun showConfirmDialog(label: String, url: String) {
        // childFragmentManager throws once the fragment has no host, so a click arriving after
        // detach is ignored instead.
        if (!isAdded) return
        // Only the positive button opens the link; no negative action is passed, so cancelling
        // calls nothing on the presenter.
        childFragmentManager.beginTransaction()
            .add(
                MenuDialogFragment.newInstance(
                    icon = R.drawable.ic_external_link,
                    iconColor = R.color.external_link_icon,
                    positiveButtonAction = {
                        presenter.openExternalLink(url)
                    },
                    titleString = getString(R.string.menu_confirmation_dialog_title, label),
                    subtitleString = getString(R.string.menu_confirmation_dialog_subtitle),
                    positiveButtonString = getString(R.string.menu_confirmation_dialog_positive_button),
                    negativeButtonString = getString(R.string.menu_confirmation_dialog_negative_button)
                ),
                tag(MenuDialogFragment::class)
            ).commit()
    }

    override fun showMenuItems(menuItems: List<MenuEntry>) {
        menuAdapter.submit(menuItems)
    }

    override fun showContent(command: (String) -> NavigationRoute) {
        // context is null while the fragment is detached; it is handed to the injected navigate
        // function unchanged.
        navigate(context, command)
    }

    override fun dismiss() {
        // Does nothing when create was given null.
        dismissAction?.invoke()
    }

    companion object {
        fun create(dismissAction: (() -> Unit)?): MenuFragment {
            val instance = MenuFragment()
            instance.dismissAction = dismissAction
            return instance
        }
    }
}
