/*
 * Actions the dashboard screen sends to the view model's onEvent.
 */
package com.alvoria.admin_presentation.dashbaord.non_admin

sealed class NonAdminEvent {
    object OnGetInTouchPressed : NonAdminEvent()
}
