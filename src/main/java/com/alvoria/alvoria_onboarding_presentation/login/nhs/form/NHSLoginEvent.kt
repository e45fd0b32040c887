/*
 * Events the NHS login form raises: a cookie was retrieved, with an optional Context, or the error
 * alert was dismissed.
 */
package com.alvoria.alvoria_onboarding_presentation.login.nhs.form

import android.content.Context

sealed class NHSLoginEvent {
    data class OnCookieRetrieved(
        val cookie: String,
        val context: Context?,
    ) : NHSLoginEvent()

    data object OnDismissErrorAlert : NHSLoginEvent()
}
