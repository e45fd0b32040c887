/*
 * Backs a screen listing a hospital's user invites. The screen's loading flag and error alert live
 * in Compose-observable state, and the invite list is filtered by a search query that is held as a
 * separate flow. One-off navigation and snackbar requests go out through a shared flow. On
 * construction the view model subscribes to the stored invites and starts a network fetch in
 * parallel; data always reaches the screen through the subscription. Action-sheet selections
 * arrive as tags, are mapped back to an option, and only delete does any work.
 */
package com.alvoria.admin_presentation.invites

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.access_domain.model.HospitalUserInvite
import com.alvoria.admin_domain.invites.InvitesUseCases
import com.alvoria.admin_presentation.R
import com.alvoria.admin_presentation.navigation.EmailInviteRoute
import com.alvoria.core_domain.data.search.DataSearcherFactory
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.search.DataSearcher
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_domain.domain.util.OrdinalDateFormatter
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.user_domain.repository.LoggedInUserRepository
import javax.inject.Inject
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
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class InvitesViewModel @Inject constructor(
    private val userRepository: LoggedInUserRepository,
    private val useCases: InvitesUseCases,
) : ViewModel() {
    /**
     * Compose state, so composables reading `state` recompose on each change; only this class
     * writes it, always through `copy` so untouched fields survive.
     */
    private val stateHolder: MutableState<InvitesState> = mutableStateOf(InvitesState())

    var state: InvitesState
        get() = stateHolder.value
        private set(value) {
            stateHolder.value = value
        }


    private val searcher: DataSearcher = DataSearcherFactory().dataSearcher(true, false, false, false)

    /**
     * No replay and no buffer, so `emit` suspends until current collectors take the event, and an
     * event emitted while nothing collects is dropped.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    private val dateFormat = OrdinalDateFormatter("d MMMM yyyy")

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()
    private val _invites = MutableStateFlow<List<HospitalUserInvite>>(emptyList())
    /**
     * Recomputed whenever either the query or the list changes; a blank query such as "  " yields
     * the full list unsearched. The upstream stays active for 5 s after the last collector leaves,
     * and the initial value is the unfiltered list.
     */
    val invites: StateFlow<List<HospitalUserInvite>> = combine(
        _searchText,
        _invites,
    ) { searchText, invites ->
        if (searchText.isBlank()) invites else searcher.search(invites, searchText)
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        _invites.value
    )

    init {
        loadData()
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    fun onEvent(event: InvitesEvent) {
        when (event) {
            is InvitesEvent.OnBackPressed -> viewModelScope.launch {
                _uiEvent.emit(UIEvent.NavigateUp)
            }

            is InvitesEvent.OnOptionSelected -> {
                // An unrecognised tag makes `option` return null, and the branch returns without
                // doing anything.
                optionSelected(
                    InviteOption.option(event.optionTag) ?: return,
                    event.request
                )
            }

            is InvitesEvent.OnDismissErrorAlert -> {
                state = state.copy(errorAlert = null)
            }

            is InvitesEvent.OnAddInvitePressed -> {
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.Navigate(EmailInviteRoute))
                }
            }
        }
    }

    var selectedInvite: HospitalUserInvite? = null

    fun inviteDate(invite: HospitalUserInvite): String {
        return dateFormat.format(invite.createdAt)
    }

    /**
     * One entry per `InviteOption`, with its `value` as the tag, which `OnOptionSelected` later
     * turns back into the option.
     */
    fun options(): List<ActionSheetOption> = InviteOption.values().map {
        ActionSheetOption(
            text = UIText.StringResource(it.title),
            type = it.actionSheetOption,
            tag = it.value
        )
    }

    private fun loadData() {
        // Without a current hospital id, nothing is collected or fetched, no alert is raised and
        // loading is cleared.
        userRepository.currentHospital()?.id?.let { hospitalId ->

            viewModelScope.launch {
                // Collection runs for the life of `viewModelScope`, and every emission goes
                // through `updateInvites`, which also clears loading.
                useCases.invites(hospitalId).asFlow().collect(::updateInvites)
            }

            // Runs alongside the collection above; fetch's success value is ignored, and a failure
            // only sets the alert, leaving loading to be cleared by the collection.
            viewModelScope.launch {
                useCases.fetch(hospitalId).onFailure {
                    state = state.copy(
                        errorAlert = AlertTextUtil.alertData(
                            it,
                            UIText.StringResource(R.string.fetch_invites_failed),
                            UIText.DynamicString(it.localizedMessage ?: "")
                        )
                    )
                }
            }
        } ?: setIsLoading(false)
    }

    /**
     * Loading is cleared on every emission, including an empty list.
     */
    fun updateInvites(invites: List<HospitalUserInvite>) {
        setIsLoading(false)
        _invites.value = invites
    }

    private fun optionSelected(option: InviteOption, invite: HospitalUserInvite) {
        when (option) {
            InviteOption.DELETE -> {
                setIsLoading(true)
                viewModelScope.launch {
                    // The hospital id is re-read here and passed through `orZero` when there is no
                    // current hospital.
                    useCases.delete(userRepository.currentHospital()?.id.orZero(), invite.id)
                        .onFailure {
                            state = state.copy(
                                errorAlert = AlertTextUtil.alertData(
                                    it,
                                    UIText.StringResource(R.string.reject_request_failed),
                                    UIText.DynamicString(it.localizedMessage ?: "")
                                )
                            )
                        }
                        .onSuccess {
                            // This suspends until collectors receive the event, so loading is
                            // cleared only afterwards.
                            _uiEvent.emit(UIEvent.ShowSnackbar(UIText.StringResource(R.string.success)))
                        }
                    // This runs after both success and failure, since neither callback returns
                    // early.
                    setIsLoading(false)
                }
            }

            else -> {

            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }
}
