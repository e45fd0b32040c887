/*
 * Runs a screen that lists GP contacts with paged search, pull-to-refresh and navigation. Text
 * from onSearchTextChange is debounced into _search, and each new value makes flatMapLatest drop
 * the old Pager and build one whose paging source uses the current hospital's coordinates. While
 * state.isLoading is true, onEvent and onSearchTextChange ignore all input. Navigation requests go
 * out as UIEvents on a shared flow for the screen to collect. The formatting helpers at the end
 * hand each contact to the use cases.
 */
package com.alvoria.contact_gp_presentation.contact_gp

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.alvoria.contact_gp_domain.GPContactsPagingSource
import com.alvoria.contact_gp_domain.model.GPContactPhoneNumber
import com.alvoria.contact_gp_domain.use_case.ContactGpUseCases
import com.alvoria.contact_gp_presentation.navigation.FindPatientInfoRoute
import com.alvoria.contact_gp_presentation.navigation.GPDetailsRoute
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.extensions.forceUpdate
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.repository.GPContactRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ContactGpViewModel @Inject constructor(
    private val useCases: ContactGpUseCases,
    private val repository: GPContactRepository,
    private val userRepository: LoggedInUserRepository,
    private val loggedInUserRepository: LoggedInUserRepository
) : ViewModel() {

    /**
     * Compose snapshot state, so each copy assigned here triggers recomposition; the banner flag
     * is read once, when the view model is created.
     */
    internal var state by mutableStateOf(
        ContactGpState(
            showPatientSearchBanner = useCases.displayFindPatientGpBanner()
        )
    )
        private set

    /**
     * With no replay or buffer, an event emitted while nothing collects uiEvent is dropped.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    private val _search = MutableStateFlow("")
    /**
     * Upstream sharing stops while nothing collects searchResults, and "" is the value before the
     * first collection.
     */
    private val search: StateFlow<String> = _search.asStateFlow().stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        ""
    )

    // A new pager is created for every search query; the first emitted page ends the loading state
    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults: Flow<PagingData<GPContact>> = search.flatMapLatest { search ->
        Pager(
            config = PagingConfig(pageSize = 50),
            pagingSourceFactory = {
                GPContactsPagingSource(
                    repository = repository,
                    searchQuery = search,
                    longitude = loggedInUserRepository.currentHospital()?.longitude,
                    latitude = loggedInUserRepository.currentHospital()?.latitude
                )
            }
        ).flow.map {
            // The check means only the first PagingData after loading copies state; later pages
            // pass through without writing state.
            if (state.isLoading) {
                state = state.copy(isLoading = false)
            }
            it
        }
    }.cachedIn(viewModelScope)

    /**
     * Holds the most recently typed query so a delayed job can tell whether it is still current.
     */
    private var newSearchValue = ""

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    init {
        useCases.trackGpContactsScreenViewed()
    }

    fun onEvent(event: ContactGpEvent) {
        // Every event, including back navigation, is ignored until the first page has arrived.
        if (state.isLoading) return
        when (event) {
            ContactGpEvent.OnBackPressed -> {
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.NavigateUp)
                }
            }

            ContactGpEvent.OnDismissAlert -> {
                state = state.copy(
                    errorAlert = null
                )
            }

            is ContactGpEvent.OnGpSelected -> {
                viewModelScope.launch {
                    // fromSearch reads the applied query, not the one still waiting out the
                    // debounce, so text typed less than 300 ms earlier does not count.
                    _uiEvent.emit(
                        UIEvent.Navigate(
                            GPDetailsRoute(
                                gp = event.contact,
                                fromSearch = _search.value.isNotBlank()
                            )
                        )
                    )
                }
            }

            is ContactGpEvent.OnRefresh -> {
                viewModelScope.launch {
                    _isRefreshing.emit(true)

                    // Re-emits the current query so a fresh pager is created
                    _search.forceUpdate()

                    // Keeps the refresh indicator up for a fixed half second; this does not wait
                    // for the new pages to load.
                    delay(500)
                    _isRefreshing.emit(false)
                }
            }

            ContactGpEvent.OnFindPatientInfoPressed -> {
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.Navigate(FindPatientInfoRoute))
                }
            }
        }
    }

    fun onSearchTextChange(query: String) {
        // Input that arrives during a refresh or the initial load is dropped, not queued.
        if (isRefreshing.value || state.isLoading) return
        // Clearing takes effect at once and resets newSearchValue, so pending jobs are cancelled
        // in effect: type "ab" and then clear it within 300 ms, and the "ab" job finds "" and does
        // nothing.
        if (query.isBlank()) {
            newSearchValue = ""
            _search.value = ""
            return
        }

        newSearchValue = query
        // Debounce: only apply the query if it is still the latest one after the delay
        viewModelScope.launch {
            delay(300L)
            withContext(Dispatchers.Main) {
                // Example: "a" is typed, then "ab" 100 ms later. The first job wakes at 300 ms,
                // sees "ab" and skips. The second job applies "ab" at 400 ms.
                if (newSearchValue == query) {
                    _search.value = query
                }
            }
        }
    }

    fun gpName(contact: GPContact): AnnotatedString = useCases.formatGpName(contact)
    fun gpNumber(contact: GPContact): GPContactPhoneNumber = useCases.formatGpNumber(contact)
    /**
     * Returns null when no current hospital is set, so no distance is shown.
     */
    fun distanceValue(gpContact: GPContact): String? = userRepository.currentHospital()?.let {
        useCases.calculateDistance(it, gpContact)
    }
}
