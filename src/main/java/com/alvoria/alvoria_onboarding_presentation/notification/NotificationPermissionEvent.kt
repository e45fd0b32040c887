/*
 * Carries user choices to NotificationPermissionViewModel.onEvent; enable is true when the user
 * agreed.
 */
package com.alvoria.alvoria_onboarding_presentation.notification

sealed class NotificationPermissionEvent {
    data class OnOptionSelected(val enable: Boolean) : NotificationPermissionEvent()
    data class OnAlertOptionSelected(val enable: Boolean) : NotificationPermissionEvent()
}
