/*
 * Closed set of screen and user actions, so a `when` over it can be exhaustive; only
 * OnCallSelected and OnNumberSelected carry data.
 */
package com.alvoria.contact_gp_presentation.gp_details

sealed class GPDetailsEvent {

    data object OnScreenResumed: GPDetailsEvent()

    data class OnCallSelected(val type: CallType) : GPDetailsEvent()

    data object OnMessageSelected : GPDetailsEvent()

    data object OnBackPressed : GPDetailsEvent()

    /**
     * Carries the number as a plain string; no format is checked here.
     */
    data class OnNumberSelected(val number: String) : GPDetailsEvent()

    data object OnDismissAlert : GPDetailsEvent()

    data object OnAddressSelected : GPDetailsEvent()

    data object OnWebsiteSelected : GPDetailsEvent()
}
