/*
 * Supplies header progress for the notifications onboarding step and passes the user's
 * notification choices to tracking use cases. The state is built once at construction with the
 * step not completed, and the screen view is tracked when the ViewModel is created. After that,
 * onEvent records each response. completedOnboardingProgress returns the same step marked
 * completed, leaving state unchanged.
 */
package com.alvoria.alvoria_onboarding_presentation.notification

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.alvoria.alvoria_onboarding_domain.use_case.notification.NotificationPermissionUseCases
import com.alvoria.alvoria_onboarding_domain.use_case.shared.OnboardingProgressUseCase
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.core_domain.domain.model.header.HeaderProgress
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NotificationPermissionViewModel @Inject constructor(
    private val useCases: NotificationPermissionUseCases
) : ViewModel() {

    /**
     * Compose-observable state. Assigning a new NotificationPermissionState recomposes readers,
     * while changes inside the existing object would not.
     */
    var state by mutableStateOf(
        NotificationPermissionState(
            onboardingProgress = useCases.onboardingProgress(
                current = OnboardingStep.NOTIFICATIONS
            )
        )
    )

    init {
        // Runs once per ViewModel instance, so a configuration change that keeps the ViewModel
        // does not track a second view.
        useCases.trackScreenViewed()
    }

    fun onEvent(event: NotificationPermissionEvent) {
        when (event) {
            is NotificationPermissionEvent.OnOptionSelected -> {
                useCases.trackPrePermissionResponse(event.enable)
                // The system alert view is tracked only after a positive answer. Declining records
                // just the pre-permission response.
                if (event.enable) {
                    useCases.trackSystemAlertViewed()
                }
            }

            is NotificationPermissionEvent.OnAlertOptionSelected -> {
                useCases.trackSystemAlertResponse(event.enable)
            }
        }
    }

    /**
     * Builds a new progress value on each call and does not write it into state.
     */
    fun completedOnboardingProgress(): HeaderProgress {
        return useCases.onboardingProgress(
            current = OnboardingStep.NOTIFICATIONS,
            completed = true
        )
    }
}
