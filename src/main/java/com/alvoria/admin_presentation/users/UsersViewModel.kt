/*
 * Holds the state for a screen that lists the current hospital's users, filters them by search
 * text, and promotes users or revokes their access through action-sheet options. On creation it
 * observes the hospital's users into _users and separately starts a fetch, putting any failure
 * into state.errorAlert. The public users flow combines the search text with that raw list.
 * One-off navigation and snackbar events go out through uiEvent, and state.isLoading is set around
 * loading and around each option action.
 */
package com.alvoria.admin_presentation.users

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.access_domain.model.HospitalUser
import com.alvoria.admin_domain.users.UsersUseCases
import com.alvoria.admin_presentation.R
import com.alvoria.core_domain.data.search.DataSearcherFactory
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_domain.domain.util.OrdinalDateFormatter
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class UsersViewModel @Inject constructor(
    private val userRepository: LoggedInUserRepository,
    private val useCases: UsersUseCases
) : ViewModel() {
    /**
     * Compose observes this state, and only this class writes it, always through copy so that
     * fields not being changed are kept.
     */
    var state by mutableStateOf(UsersState())
        private set

    private val searcher = DataSearcherFactory().dataSearcher(true, false, false, false)

    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()
    private val dateFormat = OrdinalDateFormatter("d MMMM yyyy")

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    private val _users = MutableStateFlow<List<HospitalUser>>(emptyList())
    /**
     * With blank text the list is sorted by false before true on !canAdmin, so admins come first.
     * For example, admin "young al" sorts before non-admin "adams jo". Before the first collector
     * the value is _users.value, which is empty at construction, and the combination keeps running
     * for 5 seconds after the last collector leaves.
     */
    val users: StateFlow<List<HospitalUser>> = combine(_searchText, _users) { searchText, users ->
        if (searchText.isBlank()) {
            // Admins first, then alphabetically by reversed full name
            users.sortedWith(compareBy({ !it.canAdmin }, { it.reversedFullName.lowercase() }))
        } else {
            // With non-blank text the unsorted raw list goes to the searcher, so the order is
            // whatever the searcher returns.
            searcher.search(users, searchText)
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        _users.value
    )

    var selectedUser: HospitalUser? = null

    init {
        // Runs once per instance, so the observation launched here lives until viewModelScope is
        // cancelled.
        loadData()
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    fun onEvent(event: UsersEvent) {
        when (event) {
            is UsersEvent.OnBackPressed -> {
                viewModelScope.launch {
                    // The shared flow has no replay, so an event emitted while nothing is
                    // collecting is lost.
                    _uiEvent.emit(UIEvent.NavigateUp)
                }
            }
            is UsersEvent.OnOptionSelected -> {
                // A tag that matches no option gives null, and the event is then ignored.
                val option = UserOption.option(event.optionTag)
                option?.let {
                    optionSelected(it, event.user)
                }
            }
            is UsersEvent.OnDismissErrorAlert -> {
                state = state.copy(errorAlert = null)
            }
            is UsersEvent.OnAddUserPressed -> {

            }
        }
    }

    /**
     * Each option carries its value as the tag, which OnOptionSelected maps back through
     * UserOption.option.
     */
    fun options(): List<ActionSheetOption> {
        return UserOption.values().map {
            ActionSheetOption(text = UIText.StringResource(it.title), type = it.actionSheetOption, tag = it.value)
        }
    }

    private fun loadData() {
        // With no current hospital neither the observation nor the fetch starts, so the list stays
        // empty and loading is cleared.
        userRepository.currentHospital()?.let { hospital ->
            viewModelScope.launch {
                // The users come as LiveData turned into a flow, and each emission replaces the
                // whole list.
                useCases.users(hospital.id).asFlow().collect { users ->
                    updateUsers(users)
                }
            }
            viewModelScope.launch {
                // A failed fetch only sets errorAlert; the loading flag is cleared by updateUsers
                // when the observed users emit.
                useCases.fetch(hospital.id).onFailure { ex ->
                    state = state.copy(
                        errorAlert = AlertTextUtil.alertData(
                            ex, UIText.StringResource(R.string.fetch_users_failed), UIText.DynamicString(ex.localizedMessage.orEmpty())
                        )
                    )
                }
            }
        } ?: setIsLoading(false)
    }

    /**
     * Replacing _users makes the combined users flow recompute with the current search text.
     */
    fun updateUsers(users: List<HospitalUser>) {
        setIsLoading(false)
        _users.value = users
    }

    private fun optionSelected(option: UserOption, user: HospitalUser) {
        // Loading is set before either branch launches, and each branch clears it only after its
        // call and its result handling finish.
        setIsLoading(true)
        when (option) {
            UserOption.PROMOTE_TO_ADMIN -> {
                viewModelScope.launch {
                    // With no current hospital, orZero sends 0 as the hospital id.
                    useCases.promoteUserToAdmin(
                        userId = user.userId,
                        hospitalId = userRepository.currentHospital()?.id.orZero()
                    ).onSuccess {
                        // emit can suspend, so the loading flag is cleared only after the snackbar
                        // event is handed to collectors.
                        _uiEvent.emit(UIEvent.ShowSnackbar(UIText.StringResource(R.string.success)))
                    }.onFailure { ex ->
                        state = state.copy(
                            errorAlert = AlertTextUtil.alertData(
                                ex, UIText.StringResource(R.string.promote_admin_failed), UIText.DynamicString(ex.localizedMessage.orEmpty())
                            )
                        )
                    }
                    // Reached after either outcome, so a failure also clears loading while
                    // errorAlert stays set.
                    setIsLoading(false)
                }
            }
            UserOption.REMOVE_ACCESS -> {
                viewModelScope.launch {
                    // Follows the same pattern as promotion, with its own failure title.
                    useCases.revokeAccess(
                        userId = user.userId,
                        hospitalId = userRepository.currentHospital()?.id.orZero()
                    ).onSuccess {
                        _uiEvent.emit(UIEvent.ShowSnackbar(UIText.StringResource(R.string.success)))
                    }.onFailure { ex ->
                        state = state.copy(
                            errorAlert = AlertTextUtil.alertData(
                                ex, UIText.StringResource(R.string.revoke_access_failed), UIText.DynamicString(ex.localizedMessage.orEmpty())
                            )
                        )
                    }
                    setIsLoading(false)
                }
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        // copy keeps errorAlert, so a pending alert stays shown while the loading flag changes.
        state = state.copy(isLoading = isLoading)
    }
}
