/*
 * Actions that RoleSelectViewModel.onEvent handles: dismissing the error alert, or a role being
 * selected.
 */
package com.alvoria.onboarding_presentation.sign_up.role

sealed class RoleSelectEvent {
    object OnDismissAlert : RoleSelectEvent()
    object OnRoleSelected : RoleSelectEvent()
}
