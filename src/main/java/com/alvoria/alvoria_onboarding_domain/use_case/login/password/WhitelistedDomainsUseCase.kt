/*
 * Returns the whitelisted domain list straight from ConfigRepository, adding no filtering or
 * caching. Being suspend, it must be called from a coroutine.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.core_domain.domain.model.WhitelistedDomain

class WhitelistedDomainsUseCase(
    private val repository: ConfigRepository,
) {
    suspend operator fun invoke(): List<WhitelistedDomain> = repository.whitelistedDomains()
}
