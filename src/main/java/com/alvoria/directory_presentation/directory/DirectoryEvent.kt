/*
 * Models each action the directory screen reports as one sealed hierarchy, so an exhaustive `when`
 * must handle every case; object cases carry no payload.
 */
package com.alvoria.directory_presentation.directory

import android.app.Activity

sealed class DirectoryEvent {
    data object OnBackPressed : DirectoryEvent()

    data object OnRefresh : DirectoryEvent()

    data object OnAddNumberPressed : DirectoryEvent()

    data object OnDismissErrorAlert : DirectoryEvent()

    data object OnHospitalSwitchTooltipClosed : DirectoryEvent()

    data class OnScreenResumed(val activity: Activity) : DirectoryEvent()

    data class OnNumberOptionSelected(val optionTag: Int) : DirectoryEvent()

    /**
     * The choice made in the app's own prompt, before the system alert's result arrives through
     * the event below.
     */
    data class OnNotificationPrePermissionPromptOptionSelected(val enable: Boolean) : DirectoryEvent()

    data class OnNotificationSystemAlertResponse(val enabled: Boolean) : DirectoryEvent()
}
