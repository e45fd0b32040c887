/*
 * Turns splash screen actions into one-off UI events: onEvent maps each AddHospitalSplashEvent to
 * a UIEvent and sends it through a channel, which the screen collects as uiEvent.
 */
package com.alvoria.hospital_switch_presentation.add_hospital

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alvoria.core_domain.domain.navigation.UIEvent

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class AddHospitalSplashViewModel @Inject constructor() : ViewModel() {
    /**
     * A default Channel is a rendezvous channel, so each send suspends in viewModelScope until a
     * collector takes the event, and receiveAsFlow gives each event to a single collector.
     */
    private val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    fun onEvent(event: AddHospitalSplashEvent) {
        when (event) {
            is AddHospitalSplashEvent.OnSupportPressed -> {
                viewModelScope.launch { _uiEvent.send(UIEvent.Email("support@helpdesk.example")) }
            }

            is AddHospitalSplashEvent.OnBackPressed -> {
                viewModelScope.launch { _uiEvent.send(UIEvent.NavigateUp) }
            }
        }
    }
}
