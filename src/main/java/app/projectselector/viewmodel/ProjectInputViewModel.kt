/*
 * Drives the screen where a user enters a project code. Screen events come in through handleEvent.
 * A selected code is exchanged for an anonymous token by the remote use case, and the outcome is
 * tracked. A fetched token is then handed to the validate use case on the IO dispatcher. While
 * this runs, a loading flag in the state is toggled. The outcome reaches the UI as a one-off
 * effect on a shared flow: navigate, not found, or error.
 */
package app.projectselector.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.event.ScreenDismissedEvent
import tracking.Tracker
import tracking.TrackingEvent
import app.errors.TokenError
import app.auth.persistence.ValidateAnonymousTokenUseCase
import app.auth.request.AnonymousToken
import result.Result
import app.projectselector.domain.SelectedProject
import app.projectselector.model.ProjectInputEffect
import app.projectselector.model.ProjectInputEvent
import app.projectselector.model.ProjectInputState
import app.projectselector.usecase.GetRemoteAnonymousTokenUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProjectInputViewModel(
    private val getRemoteAnonymousTokenUseCase: GetRemoteAnonymousTokenUseCase,
    private val persistAnonymousTokenUseCase: ValidateAnonymousTokenUseCase,
    private val tracker: Tracker,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    initialState: ProjectInputState = ProjectInputState.initial(),
    initialEvent: ProjectInputEvent? = ProjectInputEvent.Opened,
) : ViewModel() {

    /**
     * Seeded from initialState; only this class writes it, and callers observe the read-only state
     * view.
     */
    private val mutableState = MutableStateFlow(initialState)

    val state: StateFlow<ProjectInputState> = mutableState.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until current collectors take the effect, and an
     * effect emitted with no collector is dropped.
     */
    private val mutableEffects = MutableSharedFlow<ProjectInputEffect>()

    /**
     * Runs after both flows above are initialized, which handleEvent needs. A null initialEvent
     * skips the startup event, while the default fires Opened and so tracks on creation.
     */
    init {
        initialEvent?.let(::handleEvent)
    }

    val effects: SharedFlow<ProjectInputEffect>
        get() = mutableEffects.asSharedFlow()

    fun handleEvent(event: ProjectInputEvent) {
        // Each event runs in its own coroutine in viewModelScope, which is cancelled when the view
        // model is cleared.
        viewModelScope.launch {
            when (event) {
                ProjectInputEvent.Opened -> trackScreenView()

                is ProjectInputEvent.ProjectCodeSelected -> requestAnonymousToken(event.projectCode)
            }
        }
    }

    private fun requestAnonymousToken(projectCode: String) = viewModelScope.launch {
        mutableState.update { currentState -> currentState.withLoading(isLoading = true) }

        val tokenRequest = fetchRemoteToken(projectCode)
        // A fetched token is tracked with the project code as third value; a failed fetch is
        // tracked without it.
        if (tokenRequest is Result.Success) {
            tracker.track(
                TrackingEvent(
                    "Project selector",
                    "Submit",
                    projectCode,
                ),
            )
        } else if (tokenRequest is Result.Failure) {
            tracker.track(
                TrackingEvent(
                    "Project selector",
                    "Submit",
                ),
            )
        }

        // Only a successful fetch reaches validation; a failed fetch passes its Failure through
        // unchanged, so both kinds of failure meet in the branch below.
        val result = if (tokenRequest is Result.Success) {
            persistAnonymousToken(projectCode, tokenRequest.value)
        } else {
            tokenRequest
        }

        // Loading is cleared after validation finishes and before any effect is emitted.
        mutableState.update { currentState -> currentState.withLoading(isLoading = false) }

        when (result) {
            is Result.Failure -> {
                // A failure whose error is SelectedProject.None shows not found; any other
                // failure, including one from validation, shows the generic error.
                val errorEffect = if (result.error == SelectedProject.None) {
                    ProjectInputEffect.ShowNotFound
                } else {
                    ProjectInputEffect.ShowError
                }
                mutableEffects.emit(errorEffect)
            }

            is Result.Success -> {
                mutableEffects.emit(ProjectInputEffect.Navigate(412))
            }
        }
    }

    private fun trackScreenView() {
        tracker.track(ScreenDismissedEvent("Project selector"))
    }

    private suspend fun fetchRemoteToken(projectCode: String): Result<SelectedProject, String> =
        getRemoteAnonymousTokenUseCase(projectCode)

    /**
     * Runs on ioDispatcher, Dispatchers.IO by default, so the call leaves the caller's thread. The
     * fetched token is sent with its project code.
     */
    private suspend fun persistAnonymousToken(projectCode: String, token: String): Result<TokenError, Unit> =
        withContext(ioDispatcher) {
            persistAnonymousTokenUseCase.validateAnonymousToken(AnonymousToken(projectCode, token, ""))
        }
}
