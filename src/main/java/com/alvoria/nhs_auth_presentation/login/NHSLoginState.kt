/*
 * Holds what the NHS login screen renders: the email-insertion script, cookie-clearing and loading
 * flags, the error alert, both URLs and the header progress. Three fields have no default.
 */
package com.alvoria.nhs_auth_presentation.login

import com.alvoria.core_domain.domain.model.EmailInsertJavascriptItem
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.header.HeaderProgress

data class NHSLoginState(
    val insertEmailJavascript: EmailInsertJavascriptItem? = null,
    val deletingCookies: Boolean = true,
    val url: String,
    val isLoading: Boolean = false,
    val errorAlert: AlertData? = null,
    val alvoriaBaseUrl: String,
    val headerProgress: HeaderProgress,
)
