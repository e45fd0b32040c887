/*
 * Drives the screen for a hospital the user cannot enter yet. It holds Compose-observable state
 * seeded with the hospital's name and turns screen events into one-off UI events or a
 * request-access call, whose outcome is written back into state. The hospital arrives through
 * assisted injection, so instances come from Factory wrapped by provideFactory.
 */
package com.alvoria.hospital_switch_presentation.request_access

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.hospital_switch_domain.use_case.HospitalAccessUseCases
import com.alvoria.hospital_switch_presentation.R
import com.alvoria.user_domain.model.hospital.Hospital
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class HospitalLockedViewModel @AssistedInject constructor(
    private val useCases: HospitalAccessUseCases,
    @Assisted val hospital: Hospital
) : ViewModel() {

    /**
     * Dagger generates the implementation; create supplies the hospital, which the injector cannot
     * provide itself.
     */
    @AssistedFactory
    interface Factory {
        fun create(hospital: Hospital): HospitalLockedViewModel
    }

    companion object {
        fun provideFactory(
            assistedFactory: Factory,
            hospital: Hospital
        ): ViewModelProvider.Factory {
            // Builds a HospitalLockedViewModel for the captured hospital whatever modelClass is
            // requested.
            return object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return assistedFactory.create(hospital) as T
                }
            }
        }
    }

    /**
     * Each update replaces the whole state through copy, so Compose sees a new value.
     */
    var state by mutableStateOf(RequestAccessState(hospitalName = hospital.name))
        private set

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * Because of the loading guard, back presses and alert dismissals are also ignored until the
     * request finishes.
     */
    fun onEvent(event: HospitalLockedEvent) {
        // Events are ignored while a request is in flight
        if (state.isLoading) return
        when (event) {
            is HospitalLockedEvent.OnBackPressed -> {
                viewModelScope.launch { _uiEvent.emit(UIEvent.NavigateUp) }
            }
            is HospitalLockedEvent.OnRequestAccessPressed -> {
                // Set before launching so that a second press arriving before the coroutine runs
                // is rejected by the guard.
                setIsLoading(true)
                viewModelScope.launch {
                    // No invite link led here, so no invite id is sent. Loading is cleared on both
                    // outcomes. A failure with no localized message
                    // gets an empty message body.
                    useCases.requestAccess(hospital = hospital, dynamicLinkId = "").fold(
                        onSuccess = {
                            setIsLoading(false)
                            _uiEvent.emit(UIEvent.Success)
                        },
                        onFailure = { error ->
                            state = state.copy(
                                isLoading = false,
                                errorAlert = AlertTextUtil.alertData(
                                    error = error,
                                    defaultTitle = UIText.StringResource(R.string.request_access_failed),
                                    defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty())
                                )
                            )
                        }
                    )
                }
            }
            is HospitalLockedEvent.OnDismissErrorAlert -> {
                // Only the alert is cleared; isLoading is already false because the guard passed.
                state = state.copy(errorAlert = null)
            }
        }
    }

    private fun setIsLoading(isLoading: Boolean) {
        state = state.copy(isLoading = isLoading)
    }
}
