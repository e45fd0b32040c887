/*
 * Bundles the email-change and whitelisted-domain lookup use cases into one data-class holder.
 */
package com.alvoria.settings_domain.use_case.email

data class ChangeEmailUseCases(
    val changeEmail: ChangeEmailUseCase,
    val whitelistedDomains: WhitelistedDomainsUseCase,
)
