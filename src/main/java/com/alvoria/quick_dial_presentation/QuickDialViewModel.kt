/*
 * Backs a quick-dial keypad screen. It holds Compose state for the current hospital's name,
 * dialing prefix, keypad grid and extension suggestions, and sends one-shot call and navigation
 * events through a shared flow. hospitalChanged resets that state and starts an asynchronous load
 * of the hospital's extensions, and the constructor calls it once if a user is already logged in.
 * Typed digits are matched against the loaded extensions to show either an exact match or prefix
 * suggestions. A call request is length-checked before an external call event is built from the
 * hospital's prefix settings.
 */
package com.alvoria.quick_dial_presentation

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.util.ExternalCallUtil
import com.alvoria.quick_dial_domain.QuickDialUseCases
import com.alvoria.user_domain.model.user.User
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_presentation.QuickSwitchViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class QuickDialViewModel @Inject constructor(
    userRepository: LoggedInUserRepository,
    private val useCases: QuickDialUseCases
) : QuickSwitchViewModel(userRepository) {

    /**
     * Set when a suggestion is tapped. Cleared when the typed text no longer equals its extension,
     * and on every hospital change.
     */
    private var selectedNumber: HospitalNumber? = null

    var state by mutableStateOf(QuickDialState())
        private set

    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()


    /**
     * Stays empty until the coroutine in loadExtensions finishes, so any input filtered before
     * then gets no suggestions.
     */
    private var extensions = listOf<HospitalNumber>()

    init {
        // With no logged-in user, state keeps its defaults and no extensions are loaded.
        userRepository.loggedInUser()?.let { hospitalChanged(it) }
    }


    override fun hospitalChanged(user: User) {
        state = state.copy(
            hospitalName = user.workspace.hospital.name,
            grid = listOf(
                "1" to "",
                "2" to "ABC",
                "3" to "DEF",
                "4" to "GHI",
                "5" to "JKL",
                "6" to "MNO",
                "7" to "PQRS",
                "8" to "TUV",
                "9" to "WXYZ",
                "*" to "",
                "0" to "+",
                "#" to "",
                "" to "",
                "" to "",
                "" to "",

                ),
            suggestions = emptyList(),
            exactMatch = null,
            prefix = user.workspace.hospital.prefix ?: "",
            errorAlert = null,
        )
        // Clearing these before the reload stops the previous hospital's extensions and selection
        // from matching input while the new list is fetched.
        selectedNumber = null
        extensions = listOf()
        loadExtensions()
    }


    fun onEvent(event: QuickDialEvent) {
        when (event) {
            is QuickDialEvent.OnCall -> {
                // Length is measured after trimming, so " 12 " is rejected as too short, while the
                // untrimmed text is what gets dialed.
                if (event.number.trim().length < 4) {
                    state = state.copy(
                        errorAlert = AlertData(
                            title = UIText.StringResource(R.string.quick_dial_error_title_too_short),
                            message = UIText.StringResource(R.string.quick_dial_error_message_too_short)
                        )
                    )
                    return
                }

                // Without a hospital the call is dropped with no error shown.
                val hospital = userRepository.loggedInUser()?.workspace?.hospital
                if (hospital != null) {
                    viewModelScope.launch {
                        _uiEvent.emit(
                            ExternalCallUtil.extensionEvent(
                                number = event.number,
                                prefix = hospital.prefix ?: "",
                                dropFirstDigit = hospital.dropPrefix
                            )
                        )
                    }
                    // Tracking runs as soon as the emit coroutine is launched, not after the event
                    // is delivered.
                    useCases.trackNumberCalled()
                }
            }

            is QuickDialEvent.OnDismissErrorAlert -> {
                state = state.copy(errorAlert = null)
            }

            is QuickDialEvent.OnNumberEntered -> {
                // For example, after selecting extension 1234, typing 12345 drops the selection.
                if (selectedNumber != null && event.value != selectedNumber?.extension) {
                    selectedNumber = null
                }
                this.filterSuggestions(event.value)
            }

            is QuickDialEvent.OnSuggestionSelected -> {
                selectedNumber = event.number
            }

            is QuickDialEvent.OnBackPressed -> {
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.NavigateUp)
                }
            }
        }
    }

    private fun loadExtensions() {
        userRepository.loggedInUser()?.workspace?.hospital?.id?.let { hospitalId ->
            viewModelScope.launch {
                extensions = useCases.extensions(hospitalId)
            }
        }
    }

    private fun filterSuggestions(number: String) {
        // Inputs shorter than three characters show no results. The early return below skips a
        // redundant state copy when nothing is shown already.
        if (number.length < 3) {
            // Nothing to clear
            if (state.suggestions.isEmpty() && state.exactMatch == null) return
            state = state.copy(suggestions = emptyList(), exactMatch = null)
            return
        }
        // An exact match wins over prefix matches. With extensions 123 and 1234, typing 123 shows
        // only 123 as the exact match.
        val exactMatch = extensions.firstOrNull { it.extension == number }
        if (exactMatch != null) {
            state = state.copy(suggestions = emptyList(), exactMatch = exactMatch)
            return
        }
        // Prefix matches keep the list's order and may be empty.
        val filteredSuggestions = extensions.filter { it.extension.startsWith(number) }
        state = state.copy(suggestions = filteredSuggestions, exactMatch = null)
    }

    private fun doesNumberExistInDirectory(number: String): Boolean {
        // Uses the same equality test as the exact-match lookup in filterSuggestions.
        return extensions.firstOrNull { it.extension == number } != null
    }

}
