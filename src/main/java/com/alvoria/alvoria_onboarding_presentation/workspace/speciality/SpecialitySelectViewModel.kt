/*
 * Loads the specialities once when created, sorts them by name ignoring case, and filters them
 * against the search text for display. The search text flow and the full list flow are combined
 * into searchResults, which stays active while collected and for five seconds after the last
 * collector leaves. The loading flag and the error alert live in a Compose-observed state object,
 * and every change replaces that object through setState. A failed load clears the loading flag
 * and sets an alert, which dismissAlert removes.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.speciality

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alvoria.alvoria_onboarding_domain.use_case.workspace.SpecialityUseCases
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_user_domain.model.user.Speciality
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class SpecialitySelectViewModel @Inject constructor(
    private val useCases: SpecialityUseCases,
) : ViewModel() {

    var state by mutableStateOf(SpecialitySelectState())
        private set

    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()
    private val _specialities = MutableStateFlow<List<Speciality>>(emptyList())

    val searchResults: StateFlow<List<Speciality>> = combine(
        _searchText,
        _specialities,
    ) { query, list ->
        val filter = query.lowercase()
        // A blank query, including whitespace only, returns the full list; otherwise matching is a
        // case-insensitive substring test, so "car" matches "Cardiology".
        if (query.isBlank()) {
            list
        } else {
            list.filter {
                it.name.lowercase().contains(filter)
            }
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000),
        _specialities.value,
    )

    init {
        reloadData()
    }

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    fun dismissAlert() {
        setState { copy(errorAlert = null) }
    }

    private fun reloadData() {
        setIsLoading(true)
        viewModelScope.launch {
            // The success branch emits the list sorted by lowercase name, so filtered results keep
            // alphabetical order too.
            useCases.specialities().fold({ list ->
                _specialities.emit(list.sortedBy { it.name.lowercase() })
                setIsLoading(false)
            }) {
                setState {
                    copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            it,
                            UIText.StringResource(R.string.specialities_load_failed),
                            UIText.DynamicString(it.localizedMessage.orEmpty()),
                        ),
                    )
                }
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) = setState { copy(isLoading = isLoading) }

    private fun setState(block: SpecialitySelectState.() -> SpecialitySelectState) {
        state = block(state)
    }
}
