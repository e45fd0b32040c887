/*
 * Admin dashboard button presses as a sealed set of singleton events, so a when over them can be
 * exhaustive.
 */
package com.alvoria.admin_presentation.dashbaord.admin

sealed class AdminEvent {
    data object OnAccessRequestsPressed : AdminEvent()

    data object OnExclusionListPressed : AdminEvent()

    data object OnInvitesPressed : AdminEvent()

    data object OnUsersPressed : AdminEvent()

    data object OnCreateInvitePressed : AdminEvent()
}
