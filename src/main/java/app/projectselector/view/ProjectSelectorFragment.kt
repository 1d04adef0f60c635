/*
 * Links the project selector screen to ProjectInputViewModel. A submit click becomes a
 * ProjectCodeSelected event, the state drives the spinner and the button, and each effect either
 * shows a message or restarts the app. The view model comes from projectSelectorDi through
 * ViewModelProvider, so it outlives configuration changes. The collectors run in a scope that
 * onDestroyActions cancels.
 */
package app.projectselector.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.projectselector.di.projectSelectorDi
import app.projectselector.model.ProjectInputEffect
import app.projectselector.model.ProjectInputEvent
import app.projectselector.viewmodel.ProjectInputViewModel
import app.ui.base.BindingFragment
import app.ui.base.setThrottledClickListener
import core.threading.mainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.kodein.di.direct
import org.kodein.di.instance
import resources.R
import views.hide
import views.show

/**
 * The project selector: the user enters a project code. A known code stores the project's token
 * and starts the app again from its launcher, for the new project; otherwise a message says why.
 */
class ProjectSelectorFragment : BindingFragment<ProjectSelectorBinding>(R.layout.fragment_project_selector) {

    /**
     * The factory returns the DI instance whatever modelClass is asked for, which is why the cast
     * is unchecked.
     */
    private val viewModel: ProjectInputViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                projectSelectorDi.direct.instance<ProjectInputViewModel>() as T
        }).get(ProjectInputViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ProjectSelectorBinding.inflate(inflater, container, false)

    override fun setupViews() {
        binding.projectCodeSubmit.setThrottledClickListener {
            // Hides the last message so an old not-found or error text does not stay on screen
            // while the new code is checked.
            binding.projectSelectorMessage.hide()
            // The code is trimmed, so " ABC " is sent as "ABC".
            viewModel.handleEvent(ProjectInputEvent.ProjectCodeSelected(binding.projectCodeInput.text.toString().trim()))
        }
    }

    /**
     * Follows the view model while the view exists.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        // With a SupervisorJob, a failure in one collector does not cancel the other. Cancelling
        // the scope ends both.
        val viewScope = CoroutineScope(mainDispatcher + SupervisorJob())
        onDestroyActions += { viewScope.cancel() }
        viewScope.launch {
            viewModel.state.collect { state ->
                if (state.isLoading) binding.projectSelectorLoading.show() else binding.projectSelectorLoading.hide()
                // The button stays disabled while a code is being checked, so no second code can
                // be sent before the answer.
                binding.projectCodeSubmit.isEnabled = !state.isLoading
            }
        }
        viewScope.launch {
            viewModel.effects.collect { effect ->
                when (effect) {
                    ProjectInputEffect.ShowNotFound -> showMessage(R.string.project_selector_not_found)
                    ProjectInputEffect.ShowError -> showMessage(R.string.project_selector_error)
                    is ProjectInputEffect.Navigate -> openApp()
                }
            }
        }
    }

    /**
     * The text is set before the view is shown, so it never appears with the previous message.
     */
    private fun showMessage(message: Int) {
        binding.projectSelectorMessage.setText(message)
        binding.projectSelectorMessage.show()
    }

    /**
     * Starts the package's launch activity in a new, cleared task, so every earlier screen is
     * dropped. Without a context or a launch intent, nothing happens.
     */
    private fun openApp() {
        val context = context ?: return
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
