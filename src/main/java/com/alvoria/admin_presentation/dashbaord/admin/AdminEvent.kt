package com.alvoria.admin_presentation.dashbaord.admin

import android.content.Context

/**
 * Sealed, so an exhaustive when over these events must cover any newly added one.
 */
sealed class AdminEvent {
    data object OnAccessRequestsPressed : AdminEvent()

    data object OnExclusionListPressed : AdminEvent()

    data object OnInvitesPressed : AdminEvent()

    data object OnUsersPressed : AdminEvent()

    data object OnCreateInvitePressed : AdminEvent()

    /**
     * Holds the Context the share sheet is started from; keep it no longer than its handling.
     */
    data class OnShareLinkPressed(val context: Context) : AdminEvent()
}
