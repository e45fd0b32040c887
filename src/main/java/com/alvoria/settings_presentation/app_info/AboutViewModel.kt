/*
 * Turns taps on the about screen into one-shot UI events that the screen collects through uiEvent.
 */
package com.alvoria.settings_presentation.app_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.navigation.UIEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AboutViewModel() : ViewModel() {
    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, and emit
     * suspends until every current collector has taken it.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    /**
     * Emits an Email event carrying the support address.
     */
    fun supportClicked() {
        viewModelScope.launch {
            _uiEvent.emit(UIEvent.Email("support@helpdesk.example"))
        }
    }

    fun onBackClicked() {
        viewModelScope.launch {
            _uiEvent.emit(UIEvent.NavigateUp)
        }
    }
}
