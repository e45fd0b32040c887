/*
 * Drives role selection: state is a Compose-observable snapshot replaced through copy, and uiEvent
 * carries one-shot signals. On creation it starts collecting the live roles source, then requests
 * a refresh whose failure becomes an alert only when no roles are held yet. UI events either clear
 * that alert or emit Success after a pause.
 */
package com.alvoria.onboarding_presentation.sign_up.role

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.config_domain.model.UserRole
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.onboarding_domain.use_case.role.RoleSelectUseCases
import com.alvoria.onboarding_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class RoleSelectViewModel @Inject constructor(
    private val useCases: RoleSelectUseCases
) : ViewModel() {
    var state by mutableStateOf(RoleSelectState())
        private set

    /**
     * No replay or buffer, so emit suspends until current collectors take the event, and the event
     * is dropped when none are collecting.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent = _uiEvent.asSharedFlow()

    init {
        viewModelScope.launch {
            useCases.rolesLive().asFlow().collect {
                updateRoles(it)
            }
        }

        fetchRoles()
    }

    fun onEvent(event: RoleSelectEvent) {
        when (event) {
            is RoleSelectEvent.OnRoleSelected -> {
                viewModelScope.launch {
                    // Fixed 500 ms pause before signalling success.
                    delay(500)
                    _uiEvent.emit(UIEvent.Success)
                }
            }

            is RoleSelectEvent.OnDismissAlert -> {
                state = state.copy(
                    errorAlert = null
                )
            }
        }
    }

    private fun fetchRoles() {
        viewModelScope.launch {
            // We use the result of the call to set an error if there are no local roles to show
            val result = useCases.updateRoles()
            val error = result.exceptionOrNull()
            // Example: if the refresh fails while roles are already shown, no alert appears; if
            // the list is still empty, the alert is set, and isLoading is left as it was.
            if (error != null && state.roles.isEmpty()) {
                state = state.copy(
                    errorAlert = AlertTextUtil.alertData(
                        error = error,
                        defaultTitle = UIText.StringResource(R.string.failed_to_load_roles),
                        defaultMessage = UIText.DynamicString(error.localizedMessage.orEmpty())
                    )
                )
            }
        }
    }

    /**
     * Any emission, including an empty list, ends loading; a pending errorAlert is kept.
     */
    private fun updateRoles(roles: List<UserRole>) {
        state = state.copy(
            isLoading = false,
            roles = roles
        )
    }
}
