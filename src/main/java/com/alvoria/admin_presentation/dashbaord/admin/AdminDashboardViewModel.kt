/*
 * Backs an admin dashboard screen by exposing a Compose-observable state and a flow of navigation
 * events. From init, and from any later call of hospitalChanged, it sets which dashboard options
 * are visible from the current workspace. It then refreshes the counts and starts collectors that
 * turn access request, invite and user counts into subtitles. onEvent turns button presses into
 * Navigate events sent over a channel for the UI to consume. Each call replaces the collectors,
 * because they run under one SupervisorJob that is cancelled and recreated.
 */
package com.alvoria.admin_presentation.dashbaord.admin

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.admin_domain.dashboard.DashboardUsesCases
import com.alvoria.admin_presentation.R
import com.alvoria.admin_presentation.navigation.AdminAccessRequestsRoute
import com.alvoria.admin_presentation.navigation.AdminExclusionListRoute
import com.alvoria.admin_presentation.navigation.AdminInvitesRoute
import com.alvoria.admin_presentation.navigation.AdminUsersRoute
import com.alvoria.admin_presentation.navigation.EmailInviteRoute
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.user_domain.model.user.User
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_presentation.QuickSwitchViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AdminDashboardViewModel @Inject constructor(
    userRepository: LoggedInUserRepository,
    private val usesCases: DashboardUsesCases,
) : QuickSwitchViewModel(userRepository) {
    /**
     * Held in a Compose MutableState so that each whole-state replacement made through the state
     * setter triggers recomposition.
     */
    private val stateHolder = mutableStateOf(AdminDashboardState())

    /**
     * Parent of the current count collectors; stays null until observeValues finds a current
     * hospital.
     */
    private var countsJob: Job? = null

    /**
     * A default Channel is rendezvous, so send suspends until the UI receives. receiveAsFlow hands
     * each event to only one collector, so an event is not replayed to a second collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    var state: AdminDashboardState
        get() = stateHolder.value
        private set(value) {
            stateHolder.value = value
        }

    init {
        // With no logged-in user nothing is loaded, and state keeps its defaults.
        userRepository.loggedInUser()?.let { hospitalChanged(it) }
    }

    /**
     * Each branch launches a coroutine because send can suspend until the UI collects, and onEvent
     * is not a suspend function.
     */
    fun onEvent(event: AdminEvent) {
        when (event) {
            is AdminEvent.OnAccessRequestsPressed -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(AdminAccessRequestsRoute))
                }
            }
            is AdminEvent.OnCreateInvitePressed -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(EmailInviteRoute))
                }
            }
            is AdminEvent.OnInvitesPressed -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(AdminInvitesRoute))
                }
            }
            is AdminEvent.OnUsersPressed -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(AdminUsersRoute))
                }
            }
            is AdminEvent.OnExclusionListPressed -> {
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.Navigate(AdminExclusionListRoute))
                }
            }
        }
    }

    override fun hospitalChanged(user: User) {
        checkOptions()
        observeValues()
    }

    private fun checkOptions() {
        // With no current workspace this returns without touching state, so the flags from the
        // previous hospital stay as they were.
        val workspace = userRepository.currentWorkspace() ?: return
        // Example: a private hospital with directory enabled shows access requests, invites, the
        // invite button, users and the exclusion list. A non-private one shows only the exclusion
        // list, and only if its directory is enabled.
        state = state.copy(
            hospitalName = userRepository.currentHospital()?.name.orEmpty(),
            showAccessRequests = workspace.hospital.isPrivate,
            showExclusionList = workspace.hospital.directoryEnabled,
            showDirectoryMonitoring = workspace.organisation?.directoryMonitoringEnabled.orFalse(),
            showInvites = workspace.hospital.isPrivate,
            showInviteButton = workspace.hospital.isPrivate,
            showUsers = workspace.hospital.isPrivate
        )
    }

    private fun observeValues() {
        // Cancelling the old parent also cancels every collector launched under it, so collectors
        // for an earlier hospital stop before the new ones start.
        countsJob?.cancel()
        userRepository.currentHospital()?.let { hospital ->
            val workspaceId = hospital.id
            // Made a child of the ViewModel's job so the collectors end when the ViewModel is
            // cleared. As a SupervisorJob, the failure of one collector does not cancel its
            // siblings.
            val parent = SupervisorJob(viewModelScope.coroutineContext[Job])
            countsJob = parent

            // refresh the counts
            viewModelScope.launch {
                // These three updates run one after another in one coroutine that is not under
                // parent, so a later hospital change does not cancel them.
                usesCases.updateAccessRequests.invoke(workspaceId)
                usesCases.updateInvites.invoke(workspaceId)
                usesCases.updateUsers.invoke(workspaceId)
            }

            // listen for access request counts
            viewModelScope.launch(parent) {
                // Collectors launched by earlier hospitalChanged calls are cancelled before new
                // ones start; each one still compares its captured workspaceId with the current
                // hospital and drops counts that belong to a workspace the user has since switched
                // away from.
                usesCases.accessRequestCount.invoke(workspaceId).asFlow().collect { count ->
                    userRepository.currentHospital()?.let { currentHospital ->
                        if (workspaceId == currentHospital.id) {
                            // Each update copies the latest state, so a count change keeps the
                            // flags and the other subtitles.
                            state = state.copy(
                                accessRequestCount = count,
                                accessRequestsSubtitle = accessRequestSubtitle(count)
                            )
                        }
                    }
                }
            }

            // listen invite counts
            viewModelScope.launch(parent) {
                // Invite counts only change invitesSubtitle; unlike access requests, no raw count
                // is stored in state.
                usesCases.invitesCount.invoke(workspaceId).asFlow().collect { count ->
                    userRepository.currentHospital()?.let { currentHospital ->
                        if (workspaceId == currentHospital.id) {
                            state = state.copy(
                                invitesSubtitle = invitesSubtitle(count)
                            )
                        }
                    }
                }
            }

            // listen user counts
            viewModelScope.launch(parent) {
                // Same workspace check as the collectors above, so a stale workspace's user count
                // is dropped.
                usesCases.usersCount.invoke(workspaceId).asFlow().collect { count ->
                    userRepository.currentHospital()?.let { currentHospital ->
                        if (workspaceId == currentHospital.id) {
                            state = state.copy(
                                usersSubtitle = usersSubtitle(count)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: 1 gives the singular resource with no number. 0 or 5 both give the plural format
     * filled with "0" or "5".
     */
    private fun accessRequestSubtitle(count: Int): UIText {
        return if (count == 1) {
            UIText.StringResource(R.string.access_request_single)
        } else {
            UIText.FormatString(
                R.string.access_request_multiple,
                UIText.DynamicString(count.toString())
            )
        }
    }

    /**
     * Same singular/plural rule as accessRequestSubtitle, applied to the invite resources.
     */
    private fun invitesSubtitle(count: Int): UIText {
        return if (count == 1) {
            UIText.StringResource(R.string.invites_single)
        } else {
            UIText.FormatString(
                R.string.invites_multiple,
                UIText.DynamicString(count.toString())
            )
        }
    }

    /**
     * Same singular/plural rule, applied to the active user resources.
     */
    private fun usersSubtitle(count: Int): UIText {
        return if (count == 1) {
            UIText.StringResource(R.string.active_users_single)
        } else {
            UIText.FormatString(
                R.string.active_users_multiple,
                UIText.DynamicString(count.toString())
            )
        }
    }
}
