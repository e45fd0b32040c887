/*
 * Sealed set of confirm-password screen events, so handlers can match every case exhaustively with
 * a when expression.
 */
package com.alvoria.nhs_auth_presentation.confirm_password

import android.content.Context

sealed class ConfirmNhsPasswordEvent {
    /**
     * The context may be null, so handlers must not assume one.
     */
    data class OnCookieRetrieved(val cookie: String, val context: Context?) : ConfirmNhsPasswordEvent()

    data object OnDismissErrorAlert : ConfirmNhsPasswordEvent()
    data object OnEmailInserted : ConfirmNhsPasswordEvent()
}
