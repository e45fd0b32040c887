/*
 * Closed set of events the login view model handles; the cookie event carries a cookie string and
 * a context that may be null.
 */
package com.alvoria.nhs_auth_presentation.login

import android.content.Context

sealed class NHSLoginEvent {
    data object OnEmailInserted : NHSLoginEvent()
    data class OnCookieRetrieved(
        val cookie: String,
        val context: Context?,
    ) : NHSLoginEvent()

    data object OnDismissErrorAlert : NHSLoginEvent()
}
