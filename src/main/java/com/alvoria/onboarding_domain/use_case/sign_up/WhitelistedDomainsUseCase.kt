/*
 * Loads the whitelisted domains from the configuration repository; the call suspends, so it must
 * run in a coroutine.
 */
package com.alvoria.onboarding_domain.use_case.sign_up

import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.core_domain.domain.model.WhitelistedDomain

class WhitelistedDomainsUseCase(private val repository: ConfigRepository) {

    suspend operator fun invoke(): List<WhitelistedDomain> =
        repository.whitelistedDomains()
}
