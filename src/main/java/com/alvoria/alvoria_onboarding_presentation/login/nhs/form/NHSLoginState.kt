/*
 * Holds the NHS login screen's URLs, loading and cookie-clearing flags, and any error alert.
 */
package com.alvoria.alvoria_onboarding_presentation.login.nhs.form

import com.alvoria.core_domain.domain.model.error.AlertData

data class NHSLoginState(
    val deletingCookies: Boolean = true,
    val url: String,
    val isLoading: Boolean = false,
    val errorAlert: AlertData? = null,
    val alvoriaBaseUrl: String
)
