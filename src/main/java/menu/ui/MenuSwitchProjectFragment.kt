/*
 * Shows the current project name on a switch project entry and lets the user start a project
 * switch, with MenuSwitchProjectPresenter deciding what follows. A debounced click goes to the
 * presenter, which may answer by showing one of two confirmation dialogs, an error message,
 * navigation or dismissal. Both dialogs send continue and cancel back to the presenter, so the
 * switch itself is completed or dropped there, not in this fragment. Navigation uses an injected
 * function that gets the fragment's context, and dismiss runs the callback passed to create.
 */
package menu.ui

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import navigation.NavigationRoute
import app.ui.base.BindingFragment
import app.ui.dialog.MenuDialogFragment
import app.ui.error.showErrorMessage
import app.ui.tag
import menu.MenuSwitchProjectPresenter
import menu.databinding.SwitchProjectBinding
import menu.di.menuDI
import menu.resources.R
import org.kodein.di.instance

internal class MenuSwitchProjectFragment : BindingFragment<SwitchProjectBinding>(R.layout.switch_project),
    MenuSwitchProjectPresenter.SwitchProjectView {
    private val presenter by menuDI.instance<MenuSwitchProjectPresenter>()
    private val navigate by menuDI.instance<(Context?, (String) -> NavigationRoute) -> Unit>()
    private var dismissAction: (() -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SwitchProjectBinding.inflate(inflater, container, false)

    override fun setupViews() {
        // Only clicks strictly more than 1000 ms after the last accepted one pass; a click at 1500
        // ms followed by one at 2000 ms sends only the first.
        var lastClick = 0L
        // Ignores clicks that follow the previous one within a second.
        binding.menuSwitchProject.setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClick > 1000L) {
                lastClick = SystemClock.elapsedRealtime()
                presenter.onSwitchProjectClicked()
            }
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // Passes firstTime = false when restoring from saved state and true only on first creation.
        presenter.attachView(this, savedInstanceState == null)
    }

    override fun navigate(command: (String) -> NavigationRoute) {
        // With two arguments this call resolves to the injected function property, not back to
        // this one-argument override.
        navigate(context, command)
    }

    /**
     * Delegates to the shared showErrorMessage extension with the presenter's text.
     */
    override fun showError(error: String) = showErrorMessage(error)

    override fun showProjectName(projectName: String) {
        // Replaces the entry's text with the formatted title each time a name arrives.
        binding.menuSwitchProject.text = getString(R.string.switch_project_title, projectName)
    }

    override fun dismiss() {
        // Runs nothing when create got a null callback.
        dismissAction?.invoke()
    }


    override fun showSwitchProjectSelectorDialog(projectName: String) {
        // Returns early when detached, since childFragmentManager throws without a host.
        if (!isAdded) return
        childFragmentManager.beginTransaction()
            .add(
                MenuDialogFragment.newInstance(
                    icon = R.drawable.ic_switch_project,
                    iconColor = R.color.switch_project_icon,
                    titleString = getString(R.string.switch_project_dialog_title, projectName),
                    subtitleString = getString(R.string.switch_project_dialog_subtitle_selector),
                    positiveButtonString = getString(R.string.switch_project_dialog_button_continue),
                    negativeButtonString = getString(R.string.switch_project_dialog_button_cancel),
                    orientation = MenuDialogFragment.Orientation.VERTICAL,
                    positiveButtonAction = presenter::onSwitchProjectConfirmation,
                    negativeButtonAction = presenter::onSwitchProjectCancellation,
                    cancellable = true
                ),
                tag(MenuDialogFragment::class)
            ).commit()
    }

    /**
     * Same as the selector dialog except for the subtitle resource; continue and cancel reach the
     * same presenter callbacks.
     */
    override fun showSwitchProjectDialog(projectName: String) {
        if (!isAdded) return
        childFragmentManager.beginTransaction()
            .add(
                MenuDialogFragment.newInstance(
                    icon = R.drawable.ic_switch_project,
                    iconColor = R.color.switch_project_icon,
                    titleString = getString(R.string.switch_project_dialog_title, projectName),
                    subtitleString = getString(R.string.switch_project_dialog_subtitle),
                    positiveButtonString = getString(R.string.switch_project_dialog_button_continue),
                    negativeButtonString = getString(R.string.switch_project_dialog_button_cancel),
                    orientation = MenuDialogFragment.Orientation.VERTICAL,
                    positiveButtonAction = presenter::onSwitchProjectConfirmation,
                    negativeButtonAction = presenter::onSwitchProjectCancellation,
                    cancellable = true
                ),
                tag(MenuDialogFragment::class)
            ).commit()
    }

    companion object {
        fun create(dismissAction: (() -> Unit)?): MenuSwitchProjectFragment {
            val instance = MenuSwitchProjectFragment()
            instance.dismissAction = dismissAction
            return instance
        }
    }
}
