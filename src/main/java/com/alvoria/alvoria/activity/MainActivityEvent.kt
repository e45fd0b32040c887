/*
 * Closed set of event types, each carrying only its own payload; Navigate takes an untyped route,
 * unlike NavigateToTab's NavRoute.
 */
package com.alvoria.alvoria.activity

import com.alvoria.core_ui.navigation.NavRoute

sealed class MainActivityEvent {
    data class NavigateToTab(val route: NavRoute) : MainActivityEvent()
    /**
     * Any route object is accepted here, so the compiler does not check it.
     */
    data class Navigate(val route: Any): MainActivityEvent()
    data class OpenUrl(val url: String) : MainActivityEvent()
    data class ReDirectDeepLink(val url: String) : MainActivityEvent()
    data class DisplayCookiesBanner(val display: Boolean) : MainActivityEvent()
    data object OpenGooglePlayStore : MainActivityEvent()
}
