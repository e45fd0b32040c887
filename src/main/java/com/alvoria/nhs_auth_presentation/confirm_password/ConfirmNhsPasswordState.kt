package com.alvoria.nhs_auth_presentation.confirm_password

import com.alvoria.core_domain.domain.model.EmailInsertJavascriptItem
import com.alvoria.core_domain.domain.model.error.AlertData

/**
 * deletingCookies starts true until the view model's cookie removal finishes; url and
 * alvoriaBaseUrl have no default.
 */
data class ConfirmNhsPasswordState(
    val insertEmailJavascript: EmailInsertJavascriptItem? = null,
    val deletingCookies: Boolean = true,
    val url: String,
    val isLoading: Boolean = false,
    val errorAlert: AlertData? = null,
    val alvoriaBaseUrl: String
)
