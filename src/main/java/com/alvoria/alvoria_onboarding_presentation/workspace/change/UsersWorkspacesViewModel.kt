/*
 * Holds the state of a screen listing the user's workspaces and switches the active workspace.
 * State is first filled synchronously from the use cases, then replaced whenever the LiveData from
 * liveWorkspaces emits. onEvent starts a switch by setting isLoading, calling changeWorkspace,
 * then either sending a one-off Success through the channel or storing an error alert. While
 * isLoading is true, every incoming event is dropped.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.change

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_onboarding_domain.use_case.workspace.UsersWorkspacesUseCases
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class UsersWorkspacesViewModel @Inject constructor(
    private val useCases: UsersWorkspacesUseCases,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Compose snapshot state, so UI reading state recomposes on each replacement; seeding it here
     * gives the first frame data before the live source emits.
     */
    private val stateHolder = mutableStateOf(
        UsersWorkspacesState(
            workspaces = useCases.workspaces(),
            displayJoinWorkspace = useCases.displayJoinWorkspaces(),
        )
    )
    var state: UsersWorkspacesState
        get() = stateHolder.value
        private set(value) {
            stateHolder.value = value
        }

    /**
     * A default Channel is rendezvous, so send suspends until a collector takes the event, and
     * each event reaches only one collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    init {
        viewModelScope.launch {
            // Collects for the view model's lifetime; each emission also re-reads
            // displayJoinWorkspaces so the flag tracks the new list.
            useCases.liveWorkspaces()
                .asFlow()
                .collect { workspaces ->
                    state = state.copy(
                        workspaces = workspaces,
                        displayJoinWorkspace = useCases.displayJoinWorkspaces(),
                    )
                }
        }
    }

    fun onEvent(event: UsersWorkspacesEvent) {
        // Blocks a second switch while one is in flight, but also drops OnDismissAlert until
        // loading clears.
        if (state.isLoading) return

        when (event) {
            is UsersWorkspacesEvent.OnChangeWorkspace -> {
                setIsLoading(true)

                viewModelScope.launch {
                    // On failure the alert body is the error's localized message, or empty text
                    // when it has none.
                    useCases.changeWorkspace(event.workspace.id).fold(
                        onSuccess = {
                            setIsLoading(false)
                            _uiEvent.send(UIEvent.Success)
                        },
                        onFailure = { error ->
                            state = state.copy(
                                isLoading = false,
                                errorAlert = AlertTextUtil.alertData(
                                    error,
                                    UIText.StringResource(R.string.failed_workspace_switch_title),
                                    UIText.DynamicString(error.localizedMessage.orEmpty())
                                )
                            )
                        }
                    )
                }
            }

            is UsersWorkspacesEvent.OnDismissAlert -> {
                state = state.copy(errorAlert = null)
            }
        }
    }

    /**
     * Yields false when there is no logged-in user, no active workspace or no flag value.
     */
    fun doesActiveOrganisationSupportWorkspaces(): Boolean {
        return userRepository.loggedInUser()?.activeWorkspace?.workspacesEnabled.orFalse()
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }
}
