/*
 * Bundles the account-details JavaScript use case so consumers can inject it as one dependency.
 */
package com.alvoria.alvoria_web_domain.use_cases

import javax.inject.Inject

data class AccountDetailsUseCases
@Inject
constructor(
    val javascript: AccountDetailsJavascriptUseCase,
)
