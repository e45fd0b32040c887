/*
 * Holds the privacy settings screen's Compose state and one-shot navigation events. The PECR
 * checkbox is seeded from the use case's analytics answer, then kept in step with the logged-in
 * user, whose LiveData is collected as a Flow. A back press becomes a NavigateUp event that the
 * screen collects.
 */
package com.alvoria.settings_presentation.privacy

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.settings_domain.use_case.privacy.PrivacySettingsUseCases
import com.alvoria.user_domain.repository.LoggedInUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class PrivacySettingsViewModel @Inject constructor(
    private val useCases: PrivacySettingsUseCases,
    private val loggedInUserRepository: LoggedInUserRepository,
) : ViewModel() {

    /**
     * Property initializers run before init, so this first value is ready before the collector
     * below reads or replaces it.
     */
    var state by mutableStateOf(
        PrivacySettingsState(
            isPecrChecked = useCases.hasCurrentUserAcceptedAnalytics(),
        ),
    )
        private set

    /**
     * With no replay or buffer, an event emitted while nobody collects is dropped rather than kept
     * for later.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    init {
        viewModelScope.launch {
            loggedInUserRepository.loggedInUserLive().asFlow().collect { user ->
                if (user != null && user.pecrAccepted != state.isPecrChecked) {
                    state = state.copy(isPecrChecked = user.pecrAccepted.orFalse())
                }
            }
        }
    }

    fun onEvent(event: PrivacySettingsEvent) {
        when (event) {
            is PrivacySettingsEvent.OnBackPressed -> {
                // emit suspends, so it needs a coroutine tied to this ViewModel's lifetime.
                viewModelScope.launch {
                    _uiEvent.emit(UIEvent.NavigateUp)
                }
            }
        }
    }
}
