/*
 * Groups the NHS URL and email-prefill JavaScript use cases for injection.
 */
package com.alvoria.confirm_password_domain.use_case

data class ConfirmNhsPasswordUseCases(
    val url: NhsUrlUseCase,
    val javascript: NhsInsertEmailJavascriptUseCase,
)
