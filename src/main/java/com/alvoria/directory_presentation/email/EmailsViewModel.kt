/*
 * Keeps the email directory screen's state for the logged-in user's current hospital. On each
 * hospital change it resets the fetch flag, restarts a collector on that hospital's cached emails
 * and launches a network fetch. Cached lists pass through updateEmails into _emails, which is
 * combined with the search text to give the filtered list the UI reads. User actions arrive
 * through onEvent and leave as navigation, clipboard, mail or snackbar requests on uiEvent, while
 * loading, emptiness and error alerts live in state. hasFetchedEmails links the fetch and cache
 * paths so that an empty cache is not shown as an empty directory before a fetch has succeeded.
 */
package com.alvoria.directory_presentation.email

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.data.search.DataSearcherFactory
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.search.DataSearcher
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.directory_domain.use_case.email.EmailsUseCases
import com.alvoria.directory_presentation.R
import com.alvoria.directory_presentation.navigation.CreateEmailRoute
import com.alvoria.directory_presentation.navigation.EditEmailRoute
import com.alvoria.directory_presentation.util.DirectoryOptionUtil
import com.alvoria.email_domain.model.Email
import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.model.user.User
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_presentation.QuickSwitchViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class EmailsViewModel @Inject constructor(
    private val useCases: EmailsUseCases,
    userRepository: LoggedInUserRepository,
) : QuickSwitchViewModel(userRepository) {

    /**
     * Only a successful fetch for the still-current hospital sets this to true, and
     * hospitalChanged resets it. updateEmails reads it to decide whether an empty list really
     * means there are no emails.
     */
    private var hasFetchedEmails = false

    /**
     * Only one hospital's cache is collected at a time, because observeEmails cancels this job
     * before starting a new one.
     */
    private var observeEmailsJob: Job? = null

    /**
     * OnEmailSelected sets this and option events read it. Option events that arrive before any
     * selection do nothing.
     */
    var selectedEmail: Email? = null

    /**
     * Every change goes through copy, so fields that are not named keep their values.
     */
    var state by mutableStateOf(EmailsState())
        private set

    /**
     * The searcher has Levenshtein matching on and acronym, tag and special-character handling
     * off. It is used only for non-blank search text.
     */
    private val searcher: DataSearcher =
        DataSearcherFactory().dataSearcher(
            levenshtein = true,
            acronyms = false,
            tags = false,
            stripSpecialChars = false
        )

    /**
     * This flow has no replay, so events emitted while nothing collects are dropped rather than
     * delivered later.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()

    val uiEvent = _uiEvent.asSharedFlow()

    private val _searchText = MutableStateFlow("")

    val searchText = _searchText.asStateFlow()

    private val _emails = MutableStateFlow<List<Email>>(emptyList())

    /**
     * The list is filtered again whenever the search text or the cached list changes. Blank text
     * such as "  " returns the title-sorted list, and any other text takes its order from the
     * searcher. The initial value is the empty list that _emails holds at construction.
     */
    val emails: StateFlow<List<Email>> = _searchText.combine(_emails) { searchText, emails ->
        if (searchText.isBlank()) {
            emails
        } else {
            searcher.search(emails, searchText)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _emails.value)

    /**
     * This is set to true only for user-initiated fetches and is cleared once an attempt finishes.
     */
    private val _isRefreshing = MutableStateFlow(false)

    val isRefreshing = _isRefreshing.asStateFlow()

    init {
        // With no logged-in user nothing is observed or fetched, and state keeps its defaults.
        userRepository.loggedInUser()?.let { hospitalChanged(it) }
    }

    /**
     * The flag is reset first so that empty cache emissions for the new hospital leave the spinner
     * on until its fetch succeeds. canAdd is true when the hospital is editable, with null
     * counting as false, or when it is public.
     */
    override fun hospitalChanged(user: User) {
        hasFetchedEmails = false

        state = state.copy(
            isLoading = true,
            hospitalName = user.workspace.hospital.name.orEmpty(),
            canAdd = user.workspace.hospital.editable.orFalse() || user.workspace.hospital.isPublic,
        )

        // The fetch below only updates the loading and empty flags, so the list itself reaches
        // _emails only through this collector.
        observeEmails()
        fetchEmails(userInitiated = false)
    }

    /**
     * Without a current workspace there are no options. Each option's tag is the value that
     * OnEmailOptionSelected later passes to EmailOption.option.
     */
    fun emailOptions(email: Email): List<ActionSheetOption> = userRepository.currentWorkspace()?.let {
        DirectoryOptionUtil.emailOptions(email, it).map { emailOption ->
            ActionSheetOption(
                text = UIText.StringResource(emailOption.title),
                type = emailOption.actionSheetType,
                tag = emailOption.value,
            )
        }
    } ?: emptyList()

    fun onEvent(event: EmailsEvent) {
        when (event) {
            is EmailsEvent.OnEmailSelected -> selectedEmail = event.email
            is EmailsEvent.OnEmailOptionSelected -> {
                // The event does nothing if there is no selected email, no current hospital or the
                // tag is unknown.
                selectedEmail?.let { selected ->
                    userRepository.currentHospital()?.let { hospital ->
                        EmailOption.option(event.optionTag)?.let { option ->
                            optionSelected(
                                option = option,
                                selectedEmail = selected,
                                hospital = hospital,
                            )
                        }
                    }
                }
            }
            is EmailsEvent.OnBackPressed -> viewModelScope.launch {
                _uiEvent.emit(UIEvent.NavigateUp)
            }
            is EmailsEvent.OnAddEmailPressed -> viewModelScope.launch {
                _uiEvent.emit(UIEvent.Navigate(CreateEmailRoute))
            }
            is EmailsEvent.OnDismissErrorAlert -> state = state.copy(errorAlert = null)
            is EmailsEvent.OnRefresh -> fetchEmails(userInitiated = true)
        }
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    private fun observeEmails() {
        observeEmailsJob?.cancel()
        // With no current hospital the old collector is still cancelled and none replaces it, so
        // the list keeps its last value.
        userRepository.currentHospital()?.let { hospital ->
            observeEmailsJob = viewModelScope.launch {
                // Each hospital change cancels the previous collector before starting this one.
                // The id check below keeps results for a hospital that is no longer selected from
                // overwriting the list.
                useCases.cachedEmails(hospital.id).asFlow().collect { emails ->
                    // Ignore cached results belonging to a hospital that is no longer selected
                    userRepository.currentHospital()?.let { localHospital ->
                        if (hospital.id == localHospital.id) {
                            // Sorting ignores case, so "beta", "Alpha" and "Gamma" become "Alpha",
                            // "beta", "Gamma".
                            updateEmails(emails.sortedBy { it.title.lowercase() })
                        }
                    }
                }
            }
        }
    }

    private fun fetchEmails(userInitiated: Boolean) {
        viewModelScope.launch {
            if (userInitiated) {
                _isRefreshing.emit(true)
            }

            val user = userRepository.loggedInUser() ?: return@launch
            useCases.updateEmails(user.hospitalId)
                .onSuccess { emails ->
                    if (userRepository.loggedInUser()?.hospitalId == user.hospitalId) {
                        hasFetchedEmails = true
                        state = state.copy(isLoading = false, isEmailsEmpty = emails.isEmpty())
                    }
                }
                .onFailure { exception ->
                    setIsLoading(false)
                    // The snackbar appears only when no emails are displayed. It uses the
                    // exception's message, or a generic string resource when that message is null
                    // or empty.
                    if (_emails.value.isEmpty()) {
                        val message = exception.localizedMessage
                        if (!message.isNullOrEmpty()) {
                            _uiEvent.emit(UIEvent.ShowSnackbar(UIText.DynamicString(message)))
                        } else {
                            _uiEvent.emit(
                                UIEvent.ShowSnackbar(
                                    UIText.StringResource(R.string.fetch_emails_failed)
                                )
                            )
                        }
                    }
                }
            // This runs after both success and failure.
            _isRefreshing.emit(false)
        }
    }

    /**
     * Before the first successful fetch, an empty cache is not treated as "no emails". The loading
     * state stays as it is, so the screen keeps its spinner instead of flashing an empty message.
     * isEmailsEmpty is only set once a fetch has succeeded.
     */
    private fun updateEmails(emails: List<Email>) {
        // Before the first successful fetch, an empty cache gives isEmailsEmpty false and leaves
        // isLoading as it is. After success, an empty list gives isEmailsEmpty true and isLoading
        // false. Any non-empty list clears both flags.
        state = state.copy(
            isEmailsEmpty = hasFetchedEmails && emails.isEmpty(),
            isLoading = if (emails.isEmpty() && !hasFetchedEmails) state.isLoading else false,
        )
        _emails.value = emails
    }

    /**
     * Only DELETE uses hospital, while SEND reads the current hospital again. Option values not
     * listed fall into the empty else branch.
     */
    private fun optionSelected(
        option: EmailOption,
        selectedEmail: Email,
        hospital: FavouriteHospital,
    ) {
        when (option) {
            EmailOption.SEND -> {
                viewModelScope.launch {
                    // If there is no current hospital, orZero passes 0 as the hospital id.
                    useCases.saveToRecentItems(userRepository.currentHospital()?.id.orZero(), selectedEmail.id)
                    useCases.trackEmailSent(false)
                    _uiEvent.emit(UIEvent.Email(selectedEmail.email))
                }
            }
            EmailOption.COPY -> {
                viewModelScope.launch {
                    _uiEvent.emit(
                        UIEvent.Copy(selectedEmail.email),
                    )
                }
            }
            EmailOption.EDIT -> {
                viewModelScope.launch {
                    _uiEvent.emit(
                        UIEvent.Navigate(EditEmailRoute(selectedEmail)),
                    )
                }
            }
            EmailOption.DELETE -> {
                // Loading is set before the coroutine starts so the spinner shows at once, and it
                // is cleared after either outcome.
                setIsLoading(true)
                viewModelScope.launch {
                    useCases.deleteEmail(
                        hospital.id, selectedEmail.id
                    ).onFailure { exception ->
                        state = state.copy(
                            errorAlert = AlertTextUtil.alertData(
                                error = exception,
                                defaultTitle = UIText.StringResource(R.string.delete_email_failed),
                                defaultMessage = UIText.DynamicString(exception.localizedMessage.orEmpty())
                            ),
                        )
                    }.onSuccess {
                        _uiEvent.emit(UIEvent.ShowSnackbar(UIText.StringResource(R.string.success)))
                    }
                    setIsLoading(false)
                }
            }
            else -> {}
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }
}
