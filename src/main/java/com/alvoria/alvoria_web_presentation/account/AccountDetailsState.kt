package com.alvoria.alvoria_web_presentation.account

/**
 * isLoading starts true; url and javascript must always be supplied.
 */
data class AccountDetailsState(
    val isLoading: Boolean = true,
    val url: String,
    val javascript: String,
)
