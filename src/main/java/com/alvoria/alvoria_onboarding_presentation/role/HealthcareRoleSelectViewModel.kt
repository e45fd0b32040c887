/*
 * Holds the state of the onboarding step where the user picks a healthcare role, and turns UI
 * events into state changes and one-off events on uiEvent. A selection change only recomputes
 * progress; a submit validates the choice, saves it on the view-model scope and emits
 * UIEvent.Success. A failed save shows an alert once; later failures emit Success anyway.
 */
package com.alvoria.alvoria_onboarding_presentation.role

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_onboarding_domain.use_case.sign_up.HealthcareRoleSelectUseCases
import com.alvoria.alvoria_user_domain.model.user.HealthcareRole
import com.alvoria.alvoria_user_domain.model.user.HealthcareRoleType
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.util.AlertTextUtil
import com.alvoria.alvoria_onboarding_presentation.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class HealthcareRoleSelectViewModel @Inject constructor(
    private val useCases: HealthcareRoleSelectUseCases
) : ViewModel() {

    /**
     * Starts from the role already stored for the user, with progress computed as not yet complete
     * until a selection change is validated.
     */
    var state by mutableStateOf(
        HealthcareRoleSelectState(
            roles = useCases.roles(),
            selectedRole = useCases.userRole().type,
            otherRoleDetails = useCases.userRole().otherDetails.orEmpty(),
            onboardingProgress = useCases.onboardingProgress(OnboardingStep.ROLE, false)
        )
    )
        private set
    /**
     * Counts failed saves across every submit in this view-model instance and is not reset after a
     * success.
     */
    private var failedAttempts = 0
    /**
     * Makes OnScreenViewed tracked at most once per view-model instance, even if the screen
     * reports itself viewed again.
     */
    private var hasTrackedScreenViewed = false

    /**
     * Emissions reach only current collectors, so an event sent while nothing collects is lost.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    fun onEvent(event: HealthcareRoleSelectEvent) {
        when (event) {
            is HealthcareRoleSelectEvent.OnSubmit -> {
                // An invalid form returns without touching state, so no loading flag or alert
                // appears.
                val role = validateForm(event.role, event.otherDetails) ?: return
                saveRole(role)
            }
            is HealthcareRoleSelectEvent.OnDismissAlert -> state = state.copy(errorAlert = null)
            is HealthcareRoleSelectEvent.OnSelectionChanged -> {
                // Progress counts this step as done only when the current selection would pass
                // validation.
                state = state.copy(
                    onboardingProgress = useCases.onboardingProgress(
                        OnboardingStep.ROLE,
                        validateForm(event.role, event.otherDetails) != null
                    )
                )
            }
            is HealthcareRoleSelectEvent.OnScreenViewed -> {
                if (!hasTrackedScreenViewed) {
                    hasTrackedScreenViewed = true
                    useCases.trackScreenViewed(event.onboarding)
                }
            }
        }
    }

    /**
     * UNKNOWN is rejected, and OTHER needs non-blank details; any other type is accepted with its
     * details passed through as given.
     */
    private fun validateForm(roleType: HealthcareRoleType, otherDetails: String): HealthcareRole? {
        if (roleType == HealthcareRoleType.UNKNOWN) return null
        if (roleType == HealthcareRoleType.OTHER && otherDetails.isBlank()) return null
        return HealthcareRole(
            type = roleType,
            otherDetails = otherDetails
        )
    }

    private fun saveRole(role: HealthcareRole) {
        // Set before the coroutine starts, so the UI can show loading while the save runs.
        state = state.copy(isLoading = true)
        viewModelScope.launch {
            useCases.saveRole(role).onSuccess {
                state = state.copy(isLoading = false)
                _uiEvent.emit(UIEvent.Success)
            }.onFailure {
                // Example: the first failure makes this 1 and shows the alert; a second submit
                // that fails makes it 2 and continues with Success.
                failedAttempts++
                // From the second failure on, skip the role and proceed with onboarding
                if (failedAttempts <= 1) {
                    state = state.copy(
                        isLoading = false,
                        errorAlert = AlertTextUtil.alertData(
                            error = it,
                            defaultTitle = UIText.StringResource(R.string.role_select_save_failed_title),
                            defaultMessage = UIText.StringResource(R.string.role_select_save_failed_message)
                        )
                    )
                } else {
                    state = state.copy(isLoading = false)
                    _uiEvent.emit(UIEvent.Success)
                }
            }
        }
    }
}
