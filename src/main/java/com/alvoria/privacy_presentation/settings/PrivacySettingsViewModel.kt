/*
 * Holds the privacy settings screen's state and turns screen events into one-shot navigation
 * events. The analytics consent flag is read once synchronously so the first state is already
 * filled. It is then kept in step with a live source, collected for the lifetime of
 * viewModelScope. The screen reads state and collects uiEvent, and it reports user actions through
 * onEvent.
 */
package com.alvoria.privacy_presentation.settings

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.privacy_domain.use_case.PrivacySettingsUseCases
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PrivacySettingsViewModel
    @Inject
    constructor(
        private val useCases: PrivacySettingsUseCases,
    ) : ViewModel() {
        var state by mutableStateOf(
            PrivacySettingsState(
                isPecrChecked = useCases.hasCurrentUserAcceptedAnalytics.invoke(),
            ),
        )
            private set

        // This flow has no replay or buffer: an event emitted while nothing collects is dropped,
        // and emit suspends until the current collectors take it.
        private val _uiEvent = MutableSharedFlow<UIEvent>()
        val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

        init {
            viewModelScope.launch {
                useCases.hasCurrentUserAcceptedAnalyticsLive.invoke().asFlow().collect {
                    state = state.copy(isPecrChecked = it.orFalse())
                }
            }
        }

        fun onEvent(event: PrivacySettingsEvent) {
            when (event) {
                is PrivacySettingsEvent.OnBackPressed -> {
                    viewModelScope.launch {
                        _uiEvent.emit(UIEvent.NavigateUp)
                    }
                }
            }
        }
    }
