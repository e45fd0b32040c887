/*
 * Drives the join-workspace onboarding screen: a composable helper builds the view model through a
 * Hilt entry point and an assisted factory scoped to a given store owner. On creation the view
 * model resolves an organisation code, loads its workspaces, and exposes them filtered by search
 * text through a combined StateFlow. Screen events pass through onEvent, which ignores everything
 * while isLoading is true; picking a workspace opens a confirm prompt whose confirm action runs
 * the join request. Prompts and alerts reach the screen as Compose state, and navigation leaves as
 * one-shot events on a channel.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.join

import android.app.Activity

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

import com.alvoria.alvoria_onboarding_domain.model.JoinWorkspaceItem
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.JoinWorkspaceUseCases
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.di.AlvoriaOnboardingViewModelFactoryProvider
import com.alvoria.alvoria_onboarding_presentation.model.OrganisationSelectResult
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Must run inside a composition hosted by an Activity, since the current activity is cast and used
 * to reach the entry point that supplies the assisted factory.
 */
@Composable
fun joinWorkspaceViewModel(
    organisation: SelectedOrganisation?,
    storeOwner: ViewModelStoreOwner
): JoinWorkspaceViewModel {
    val activity = LocalActivity.current as Activity
    val factory = EntryPointAccessors.fromActivity(
        activity,
        AlvoriaOnboardingViewModelFactoryProvider::class.java
    ).joinWorkspaceViewModelFactory()

    // The instance lives in storeOwner's store; if one already exists there the factory is not
    // called, so a different organisation passed later has no effect on it.
    return viewModel(
        viewModelStoreOwner = storeOwner,
        factory = JoinWorkspaceViewModel.provideFactory(
            assistedFactory = factory,
            organisation = organisation
        ),
        extras = if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else CreationExtras.Empty
    )
}

/**
 * organisation may be null, in which case names and codes fall back to the logged-in user's active
 * workspace.
 */
public class JoinWorkspaceViewModel @AssistedInject constructor(
    private val useCases: JoinWorkspaceUseCases,
    private val userRepository: UserRepository,
    @Assisted private val organisation: SelectedOrganisation?
) : ViewModel() {

    @AssistedFactory
    public interface Factory {
        public fun create(
            organisation: SelectedOrganisation?
        ): JoinWorkspaceViewModel
    }

    /**
     * Compose-observable state read by the screen and written only through updateState. The name
     * falls back from the passed organisation to the user's active workspace parent name, then to
     * an empty string.
     */
    public var state: JoinWorkspaceState by mutableStateOf(
        JoinWorkspaceState(
            organisationName = organisation?.name
                ?: userRepository.loggedInUser()?.activeWorkspaceParentName.orEmpty(),
            organisationSwitcherEnabled = useCases.canUserSwitchOrganisation(),
            onboardingProgress = useCases.onboardingProgress(OnboardingStep.WORKSPACE)
        )
    )
        private set

    /**
     * Default-capacity channel: each send suspends until a collector receives, and each event is
     * taken once, so a later collector does not see events already consumed.
     */
    private val _uiEvent = Channel<JoinWorkspaceUiEvent>()
    public val uiEvent: Flow<JoinWorkspaceUiEvent> = _uiEvent.receiveAsFlow()

    private val _searchText = MutableStateFlow("")
    public val searchText: StateFlow<String> = _searchText.asStateFlow()

    private val _workspaces = MutableStateFlow<List<JoinWorkspaceItem>>(listOf())

    /**
     * Case-insensitive substring match on names, so "nor" keeps "North Clinic" and "Elm Norwood";
     * blank text such as "  " returns the full list. Upstream stops five seconds after the last
     * subscriber leaves, and the initial value is the empty list held when this property is built.
     */
    public val searchResults: StateFlow<List<JoinWorkspaceItem>> = combine(
        _searchText,
        _workspaces
    ) { text, items ->
        if (text.isNotBlank()) {
            items.filter {
                it.name.lowercase()
                    .contains(text.lowercase())
            }
        } else {
            items
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        _workspaces.value
    )

    /**
     * Runs after every property above is initialised, which reloadData needs because it writes
     * state and emits into _workspaces.
     */
    init {
        reloadData()
    }

    public fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    /**
     * Every event, including dismiss and resume, is dropped while isLoading is true, so taps
     * during a load or join request do nothing.
     */
    public fun onEvent(event: JoinWorkspaceEvent) {
        if (state.isLoading) return
        when (event) {
            is JoinWorkspaceEvent.OnDismissErrorAlert -> {
                // Clears both the alert and any open confirm prompt; the prompt's cancel action
                // routes here too.
                updateState {
                    copy(
                        errorAlert = null,
                        joinPrompt = null
                    )
                }
            }

            is JoinWorkspaceEvent.OnWorkspaceSelected -> {
                // Example items open no prompt and cannot be joined from here.
                if (event.item.isExample) return
                updateState {
                    copy(
                        joinPrompt = PromptData(
                            title = UIText.StringResource(R.string.confirm_your_workspace),
                            message = UIText.FormatString(
                                format = R.string.confirm_your_workspace_message,
                                UIText.DynamicString(event.item.name)
                            ),
                            actions = listOf(
                                PromptAction(
                                    title = UIText.StringResource(com.alvoria.core_ui.R.string.cancel),
                                    action = { onEvent(JoinWorkspaceEvent.OnDismissErrorAlert) },
                                    type = PromptActionType.STANDARD
                                ),
                                PromptAction(
                                    title = UIText.StringResource(R.string.confirm),
                                    action = { joinWorkspace(event.item) },
                                    type = PromptActionType.STANDARD
                                )
                            )
                        )
                    )
                }
            }

            is JoinWorkspaceEvent.OnScreenResumed -> {
                // Loading is false here because of the guard above, so this nested call is not
                // dropped.
                onEvent(JoinWorkspaceEvent.OnDismissErrorAlert)
                // Reloads only when no workspaces are held, for example after a failed load;
                // loading is set first so further events are ignored until reloadData clears it.
                if (_workspaces.value.isEmpty()) {
                    setIsLoading(true)
                    reloadData()
                }
                // Progress is refreshed on every resume, even while a reload is running.
                updateState {
                    copy(onboardingProgress = useCases.onboardingProgress(OnboardingStep.WORKSPACE))
                }
            }

            is JoinWorkspaceEvent.OnCreateWorkspaceSelected -> {
                // Launched because send suspends until the screen collects the event.
                viewModelScope.launch {
                    _uiEvent.send(
                        JoinWorkspaceUiEvent.CreateWorkspace(
                            organisation = workspacesOrganisation(),
                            exampleWorkspace = event.exampleWorkspace
                        )
                    )
                }
            }
        }
    }

    /**
     * Passed organisation first, then the active workspace's odsCode and organisationName mapped
     * into a SelectedOrganisation, else one built from two empty strings.
     */
    private fun workspacesOrganisation() = organisation ?: userRepository.loggedInUser()
        ?.activeWorkspace
        ?.let {
            SelectedOrganisation(
                nationalCode = it.odsCode,
                name = it.organisationName
            )
        }
        ?: SelectedOrganisation("", "")

    /**
     * The code comes from the passed organisation first, then the user's active workspace; with
     * neither, nothing is fetched and loading is cleared.
     */
    private fun reloadData() {
        // With no code, the Elvis return ends reloadData with loading cleared, launching nothing
        // and tracking no screen view.
        val code = organisation?.nationalCode
            ?: userRepository.loggedInUser()?.activeWorkspace?.odsCode
            ?: return setIsLoading(false)
        viewModelScope.launch {
            val result = useCases.workspaces(code)
            val error = result.exceptionOrNull()
            // On failure the held list stays unchanged, an alert is shown and loading cleared; the
            // screen view is still tracked, so tracking happens once per attempt.
            if (error != null) {
                updateState {
                    copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            error = error,
                            defaultTitle = UIText.StringResource(R.string.load_workspaces_failed),
                            defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty())
                        )
                    )
                }
                useCases.trackScreenViewed()
                return@launch
            }
            // With no error, getOrThrow returns the list, which is emitted before loading is
            // cleared.
            _workspaces.emit(result.getOrThrow())
            setIsLoading(false)
            useCases.trackScreenViewed()
        }
    }

    /**
     * Sets loading and removes the prompt before the request, so onEvent ignores further taps
     * until the result is handled.
     */
    private fun joinWorkspace(workspace: JoinWorkspaceItem) {
        updateState { copy(isLoading = true, joinPrompt = null) }
        viewModelScope.launch {
            val result = useCases.joinWorkspace(workspace.id)
            val error = result.exceptionOrNull()
            if (error != null) {
                updateState {
                    copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            error = error,
                            defaultTitle = UIText.StringResource(R.string.join_workspace_failed),
                            defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty())
                        )
                    )
                }
                return@launch
            }
            // Header progress is recomputed with the extra true flag while loading is still shown;
            // the delay then holds that state for 300 ms before completion.
            updateState { copy(onboardingProgress = useCases.onboardingProgress(OnboardingStep.WORKSPACE, true)) }
            delay(300)
            setIsLoading(false)
            // Loading is cleared before the completion event, whose result carries whether the
            // notification prompt should be shown.
            val shouldShowNotificationPrompt = useCases.showNotificationPrompt()
            _uiEvent.send(
                JoinWorkspaceUiEvent.Complete(
                    result = OrganisationSelectResult(shouldShowNotificationPrompt)
                )
            )
        }
    }

    /**
     * Single write path for state: applies body to the current copy and stores the result, so each
     * change builds on the latest state.
     */
    private fun updateState(body: JoinWorkspaceState.() -> JoinWorkspaceState) {
        state = state.body()
    }

    private fun setIsLoading(isLoading: Boolean) {
        updateState { copy(isLoading = isLoading) }
    }

    public companion object {
        public fun provideFactory(
            assistedFactory: Factory,
            organisation: SelectedOrganisation?
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // Ignores modelClass and always builds a JoinWorkspaceViewModel through the
                // assisted factory with an unchecked cast, so this factory must only be asked for
                // that class.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(organisation) as T
                }
            }
    }
}
