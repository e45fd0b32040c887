/*
 * Holds the screen state for picking an organisation, either during onboarding or when switching
 * organisations (isSwitch). Construction runs loadData, which either emits a skip event or
 * publishes the user's current organisations and loads the suggested ones. A debounced search
 * query drives a fresh Pager for each query. The UI sends taps through onEvent and typed text
 * through onSearchTextChange, and every such call is ignored while state.isLoading is true.
 * Outcomes leave as one-shot OrganisationSelectUiEvent values on uiEvent.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.select

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.alvoria.alvoria_onboarding_domain.model.OrganisationSelectType
import com.alvoria.alvoria_onboarding_domain.paging.OrganisationsPagingSource
import com.alvoria.alvoria_onboarding_domain.use_case.organisation.OrganisationSelectUseCases
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.model.OrganisationSelectResult
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_user_domain.model.user.AllowedOrganisation
import com.alvoria.alvoria_user_domain.repository.OrganisationRepository
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.model.error.PromptAction
import com.alvoria.core_domain.domain.model.error.PromptActionType
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.user_domain.repository.LoggedInUserRepository

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * isSwitch is supplied per instance through Factory rather than from the graph, and it decides the
 * initial loading flag, the header and whether onboarding progress is updated.
 */
class OrganisationSelectViewModel @AssistedInject constructor(
    switchUser: LoggedInUserRepository,
    private val useCases: OrganisationSelectUseCases,
    private val organisationRepository: OrganisationRepository,
    @Assisted(IS_SWITCH) private val isSwitch: Boolean,
) : ViewModel() {
    /**
     * Makes trackScreenView report at most once for this instance.
     */
    private var hasTrackedScreenView = false

    /**
     * In onboarding mode the screen starts loading, so all input is dropped until loadData
     * succeeds or the first search page arrives. isSkipping and the first progress value are
     * computed once, here.
     */
    var state by mutableStateOf(
        OrganisationSelectState(
            isLoading = !isSwitch,
            isSkipping = useCases.skipOrganisationSelect(),
            displayHeader = isSwitch,
            onboardingProgress = useCases.onboardingProgress(current = OnboardingStep.ORGANISATION),
        ),
    )
        /**
         * Every change replaces the whole state through copy, so Compose observes a new value.
         */
        private set

    /**
     * Has no replay, so an event emitted while nothing collects uiEvent is not delivered later.
     */
    private val _uiEvent = MutableSharedFlow<OrganisationSelectUiEvent>()
    val uiEvent: SharedFlow<OrganisationSelectUiEvent> = _uiEvent.asSharedFlow()

    /**
     * Used only to split the counts passed to trackScreenView; any missing link in the chain
     * yields the empty fallback.
     */
    private val userOdsCode = switchUser.loggedInUser()?.workspace?.organisation?.ods ?: ""

    // Recent organisations

    private val _usersOrganisations = MutableStateFlow(emptyList<AllowedOrganisation>())

    /**
     * WhileSubscribed(5000) keeps the upstream alive for 5 seconds after the last collector
     * leaves.
     */
    val usersOrganisations = _usersOrganisations
        .asStateFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = _usersOrganisations.value,
        )

    // Suggested organisations

    private val _suggestedOrganisations = MutableStateFlow(emptyList<AllowedOrganisation>())

    /**
     * Filled only by a successful load, and never contains an organisation the user already
     * belongs to.
     */
    val suggestedOrganisations = _suggestedOrganisations
        .asStateFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList(),
        )

    // Paged organisations

    private val _search = MutableStateFlow("")

    /**
     * Receives only debounced text from onSearchTextChange; the initial empty query means the
     * first Pager searches with "".
     */
    private val search = _search
        .asStateFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = "",
        )

    /**
     * flatMapLatest cancels the previous Pager whenever the query changes. The Pager's page size
     * and the source's pageSize are both 20. cachedIn keeps loaded pages in viewModelScope, so new
     * collectors reuse them.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults: Flow<PagingData<AllowedOrganisation>> = search
        .flatMapLatest { searchText ->
            Pager(
                PagingConfig(pageSize = 20),
                pagingSourceFactory = {
                    OrganisationsPagingSource(
                        repository = organisationRepository,
                        searchQuery = searchText,
                        pageSize = 20,
                        isSwitch = isSwitch,
                    )
                },
            ).flow.map {
                // Runs on every PagingData emission, so the first page also clears the loading
                // flag that blocks onEvent.
                state = state.copy(isLoading = false, lastCompletedSearch = searchText)
                it
            }
        }.cachedIn(viewModelScope)

    fun onEvent(event: OrganisationSelectEvent) {
        // Also drops the prompt's Cancel and Confirm actions, because they call back into onEvent.
        if (state.isLoading) return
        when (event) {
            is OrganisationSelectEvent.OnBackPressed -> {
                viewModelScope.launch {
                    _uiEvent.emit(OrganisationSelectUiEvent.NavigateUp)
                }
            }

            is OrganisationSelectEvent.OnDismissErrorAlert -> {
                // Clears the alert and the prompt together; the prompt's Cancel action reuses this
                // event.
                state =
                    state.copy(
                        errorAlert = null,
                        confirmationPrompt = null,
                    )
            }

            is OrganisationSelectEvent.OnOrganisationSelected -> {
                selectedOrganisationType = event.type
                // Selecting only opens the confirmation prompt; nothing is joined until
                // OnConfirmOrganisation.
                displayConfirmationPromptForSelectedOrganisation(event.organisation)
            }

            is OrganisationSelectEvent.OnConfirmOrganisation -> {
                // Matches on nationalCode against the suggestions, which exclude current
                // organisations, so confirming one of the user's own reports false.
                val isSuggested = suggestedOrganisations.value.any { it.nationalCode == event.organisation.nationalCode }
                useCases.trackOrganisationSelected(isSuggested)
                joinOrganisation(event.organisation)
            }

            is OrganisationSelectEvent.OnRequestNewOrganisation -> {
                useCases.trackRequestNewOrganisationTapped()
            }

            is OrganisationSelectEvent.OnScreenResumed -> {
                // Progress is not shown in switch mode, so it is only refreshed during onboarding.
                if (!isSwitch) {
                    state =
                        state.copy(
                            onboardingProgress = useCases.onboardingProgress(current = OnboardingStep.ORGANISATION),
                        )
                }
            }
        }
    }

    private var newSearchValue = ""
    /**
     * Each call starts its own 300 ms wait, and only the call whose query is still the latest text
     * writes it. Typing "ab" then "abc" within 300 ms publishes only "abc".
     */
    fun onSearchTextChange(query: String) {
        if (state.isLoading) return
        newSearchValue = query
        viewModelScope.launch {
            delay(300)
            withContext(Dispatchers.Main) {
                // Only apply the query if no newer text arrived during the delay
                if (newSearchValue == query) {
                    _search.value = query
                }
            }
        }
    }

    /**
     * Stays USER until an OnOrganisationSelected event sets it.
     */
    private var selectedOrganisationType = OrganisationSelectType.USER

    /**
     * Placed after every property initializer, so loadData sees initialised state, flows and
     * guards.
     */
    init {
        loadData()
    }

    private fun loadData() {
        // The skip path never loads organisations; after 500 ms it emits the skip event with the
        // notification flag.
        if (state.isSkipping) {
            viewModelScope.launch {
                delay(500)
                _uiEvent.emit(
                    OrganisationSelectUiEvent.OnSkipWorkspaceSelect(
                        result =
                            OrganisationSelectResult(
                                requestNotificationPermissions = useCases.showNotificationPrompt(),
                            ),
                    ),
                )
            }
            return
        }
        // The current organisations are read synchronously and published before the network
        // request starts.
        val currentOrganisations = useCases.usersCurrentOrganisations()
        _usersOrganisations.update { currentOrganisations }
        // In onboarding mode this changes nothing, since the screen already starts loading; in
        // switch mode it turns loading on.
        setIsLoading(true)
        viewModelScope.launch {
            val usersNationalCodes = currentOrganisations.map { it.nationalCode }
            val allowedResult = useCases.allowedOrganisations()
            // On failure loading stops and an alert is built, with the error's localized message
            // or an empty string as the default message.
            allowedResult.onFailure {
                state =
                    state.copy(
                        isLoading = false,
                        errorAlert =
                            AlertTextUtil.alertData(
                                error = it,
                                defaultTitle = UIText.StringResource(R.string.failed_load_orgs),
                                defaultMessage = UIText.DynamicString(it.localizedMessage ?: ""),
                            ),
                    )
            }.onSuccess { res ->
                _suggestedOrganisations.update {
                    // With current codes [A] and allowed [A, B, C], the suggestions become [B, C].
                    res.filterNot { org -> usersNationalCodes.contains(org.nationalCode) }
                }
                setIsLoading(false)
                // With userOdsCode B and allowed [A, B, C], the counts passed are 1 and 2.
                trackScreenView(
                    suggestedUserCode = res.filter { it.nationalCode == userOdsCode }.size,
                    allUserCode = res.filterNot { it.nationalCode == userOdsCode }.size,
                    usersCurrentOrganisationCount = currentOrganisations.size,
                )
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        // Skips the write when the flag already matches, so an identical state is not republished.
        if (state.isLoading == isLoading) return
        state =
            state.copy(
                isLoading = isLoading,
            )
    }

    /**
     * The prompt's two actions feed back into onEvent: Cancel dismisses and Confirm joins the
     * given organisation.
     */
    private fun displayConfirmationPromptForSelectedOrganisation(organisation: AllowedOrganisation) {
        state =
            state.copy(
                confirmationPrompt =
                    PromptData(
                        title = UIText.StringResource(R.string.confirm_organisation),
                        message =
                            UIText.FormatString(
                                R.string.organisation_confirm_prompt_message,
                                UIText.DynamicString(organisation.name),
                            ),
                        actions =
                            listOf(
                                PromptAction(
                                    title = UIText.StringResource(R.string.cancel),
                                    type = PromptActionType.STANDARD,
                                    action = {
                                        onEvent(OrganisationSelectEvent.OnDismissErrorAlert)
                                    },
                                ),
                                PromptAction(
                                    title = UIText.StringResource(R.string.confirm),
                                    type = PromptActionType.STANDARD,
                                    action = {
                                        onEvent(OrganisationSelectEvent.OnConfirmOrganisation(organisation))
                                    },
                                ),
                            ),
                    ),
            )
    }

    private fun trackScreenView(
        suggestedUserCode: Int,
        allUserCode: Int,
        usersCurrentOrganisationCount: Int,
    ) {
        // The flag is set before the tracking call.
        if (hasTrackedScreenView) return
        hasTrackedScreenView = true
        useCases.trackScreenViewed()
    }

    private fun joinOrganisation(organisation: AllowedOrganisation) {
        // Organisations with workspaces enabled are not joined here: the prompt closes and
        // OrganisationSelected passes the code and name on. The loading flag is left untouched.
        if (organisation.workspacesEnabled) {
            state =
                state.copy(
                    confirmationPrompt = null,
                )
            viewModelScope.launch {
                _uiEvent.emit(
                    OrganisationSelectUiEvent.OrganisationSelected(
                        organisation =
                            SelectedOrganisation(
                                nationalCode = organisation.nationalCode,
                                name = organisation.name,
                            ),
                    ),
                )
            }
            return
        }
        // Loading is turned on and the prompt cleared in one copy, so input stays blocked while
        // the join request runs.
        state =
            state.copy(
                isLoading = true,
                confirmationPrompt = null,
            )
        viewModelScope.launch {
            val result = useCases.joinOrganisation(odsCode = organisation.nationalCode)
            result.onFailure {
                state =
                    state.copy(
                        isLoading = false,
                        errorAlert =
                            AlertTextUtil.alertData(
                                error = it,
                                defaultTitle = UIText.StringResource(R.string.join_org_failed),
                                defaultMessage = UIText.DynamicString(it.localizedMessage ?: ""),
                            ),
                    )
            }.onSuccess {
                // In switch mode loading is cleared and the skip event sent straight away, with no
                // progress update.
                if (isSwitch) {
                    setIsLoading(false)
                    _uiEvent.emit(
                        OrganisationSelectUiEvent.OnSkipWorkspaceSelect(
                            result =
                                OrganisationSelectResult(
                                    requestNotificationPermissions = useCases.showNotificationPrompt(),
                                ),
                        ),
                    )
                    return@launch
                }
                // In onboarding mode progress is marked complete through WORKSPACE, and the 300 ms
                // delay holds that state before loading clears and the skip event is emitted.
                state =
                    state.copy(
                        onboardingProgress = useCases.onboardingProgress(current = OnboardingStep.WORKSPACE, completed = true),
                    )
                delay(300)
                setIsLoading(false)
                _uiEvent.emit(
                    OrganisationSelectUiEvent.OnSkipWorkspaceSelect(
                        result =
                            OrganisationSelectResult(
                                requestNotificationPermissions = useCases.showNotificationPrompt(),
                            ),
                    ),
                )
            }
        }
    }

    companion object {
        /**
         * Lets ViewModelProvider build this class with a chosen isSwitch. create ignores
         * modelClass and casts without checking, so this factory must only be used to request this
         * class.
         */
        fun provideFactory(
            assistedFactory: Factory,
            isSwitch: Boolean,
        ): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(isSwitch) as T
            }
    }

    /**
     * Dagger implements this interface; the parameter carries the same assisted label as the
     * constructor so the two are matched.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted(IS_SWITCH) isSwitch: Boolean,
        ): OrganisationSelectViewModel
    }
}
