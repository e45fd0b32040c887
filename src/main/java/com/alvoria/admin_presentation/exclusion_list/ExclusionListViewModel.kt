/*
 * Drives an admin screen that lists excluded numbers for the current hospital, with search, edit
 * and delete. Typed queries go into _search, and searchResults builds a new 50-item Pager whenever
 * the query changes, caching its pages in viewModelScope. UI actions arrive through onEvent.
 * Navigation leaves as one-shot UIEvents on uiEvent, while loading and error alerts live in the
 * Compose-observed state. The screen must set selectedNumber before it sends an option choice, and
 * the choice's tag must come from numberOptions so it maps back to an option.
 */
package com.alvoria.admin_presentation.exclusion_list

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.alvoria.admin_domain.exclusion_list.ExclusionListPagingSource
import com.alvoria.admin_domain.exclusion_list.ExclusionListUseCases
import com.alvoria.admin_domain.repository.EditAdminRepository
import com.alvoria.admin_presentation.R
import com.alvoria.admin_presentation.navigation.AdminEditExcludedNumberRoute
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.core_ui.extensions.forceUpdate
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.number_domain.model.ExcludedNumber
import com.alvoria.number_domain.repository.ExcludedNumberRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ExclusionListViewModel @Inject constructor(
    private val useCases: ExclusionListUseCases,
    private val userRepository: LoggedInUserRepository,
    private val repository: ExcludedNumberRepository,
    private val editAdminRepository: EditAdminRepository,
) : ViewModel() {
    /**
     * Compose reads this snapshot state directly, and only this class replaces it, always via copy
     * so the other fields survive.
     */
    var state by mutableStateOf(ExclusionListState())
        private set

    /**
     * With no replay, any event emitted while nothing collects is dropped rather than kept for a
     * later collector.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    /**
     * The screen sets this when a row's action sheet opens, and OnNumberOptionSelected does
     * nothing while it is null.
     */
    var selectedNumber: ExcludedNumber? = null

    private val _search = MutableStateFlow("")
    /**
     * A StateFlow skips values equal to the current one, so entering the same query again does not
     * restart the Pager.
     */
    val search = _search
        .asStateFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")

    /**
     * flatMapLatest cancels the previous query's Pager when a new query arrives, so typing "55"
     * then "555" leaves only the "555" pages flowing. A missing hospital becomes id 0 through
     * orZero.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResults: Flow<PagingData<ExcludedNumber>> =
        search.flatMapLatest { query ->
            Pager(
                config = PagingConfig(pageSize = 50),
                pagingSourceFactory = {
                    ExclusionListPagingSource(
                        repository,
                        query,
                        userRepository.currentHospital()?.id.orZero(),
                    )
                },
            ).flow
                .map {
                    // Fresh paging data arrived, so any pending load is finished
                    if (state.isLoading) {
                        // This clears the flag deleteNumber sets on the next page emission, and
                        // the check skips a state write when nothing is loading.
                        state = state.copy(isLoading = false)
                    }
                    it
                }
        }.cachedIn(viewModelScope)

    fun onEvent(event: ExclusionListEvent) {
        when (event) {
            is ExclusionListEvent.OnBackPressed -> {
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.NavigateUp)
                }
            }
            is ExclusionListEvent.OnDismissErrorAlert -> {
                state = state.copy(errorAlert = null)
            }
            is ExclusionListEvent.OnAddNumberSelected ->
                viewModelScope.launch {
                    // Add passes id 0L, whereas edit passes the row's real id and caches the row
                    // first.
                    _uiEvent.emit(
                        UIEvent.Navigate(
                            AdminEditExcludedNumberRoute(0L),
                        ),
                    )
                }
            is ExclusionListEvent.OnNumberOptionSelected -> {
                val number = selectedNumber ?: return
                // The tag is the option.value set in numberOptions, and a tag that maps to neither
                // EDIT nor DELETE is ignored.
                when (ExcludedNumberOption.option(event.tag)) {
                    ExcludedNumberOption.EDIT -> editNumber(number)
                    ExcludedNumberOption.DELETE -> deleteNumber(number)
                    else -> Unit
                }
            }
        }
    }

    fun onSearchTextChange(query: String) {
        _search.value = query
    }

    /**
     * Each option's value becomes the sheet tag that onEvent later maps back to an option.
     */
    fun numberOptions(number: ExcludedNumber): List<ActionSheetOption> =
        listOf(
            ExcludedNumberOption.EDIT,
            ExcludedNumberOption.DELETE,
        ).map { option ->
            ActionSheetOption(
                text = UIText.StringResource(option.title),
                type = option.actionSheetType,
                tag = option.value,
            )
        }

    private fun editNumber(number: ExcludedNumber) {
        // Caching runs synchronously before the launch, so it is already done when the navigation
        // event goes out.
        editAdminRepository.cacheInMemory(number)
        viewModelScope.launch {
            _uiEvent.emit(
                UIEvent.Navigate(
                    route = AdminEditExcludedNumberRoute(number.id),
                ),
            )
        }
    }

    private fun deleteNumber(number: ExcludedNumber) {
        // Without a current hospital the delete is dropped silently, with no loading flag and no
        // alert.
        val currentHospital = userRepository.currentHospital() ?: return
        state = state.copy(isLoading = true)
        viewModelScope.launch {
            useCases
                .deleteExcludedNumber(
                    currentHospital.id,
                    number.id,
                ).onSuccess {
                    state = state.copy(isLoading = false)
                    // searchResults only builds a new Pager when search emits, so the list is
                    // refreshed through _search after a delete.
                    _search.forceUpdate()
                }.onFailure {
                    // The fallback title is the delete-failure string, and the fallback message is
                    // the exception's localized text, or empty when that is null. AlertTextUtil
                    // also receives the error itself.
                    state =
                        state.copy(
                            isLoading = false,
                            errorAlert =
                                AlertTextUtil.alertData(
                                    error = it,
                                    defaultTitle =
                                        UIText.StringResource(
                                            resId = R.string.failed_to_delete_excluded_number,
                                        ),
                                    defaultMessage =
                                        UIText.DynamicString(text = it.localizedMessage.orEmpty()),
                                ),
                        )
                }
        }
    }
}
