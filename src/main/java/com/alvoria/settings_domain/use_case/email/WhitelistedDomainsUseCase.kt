/*
 * Fetches the whitelisted domains from the config repository and returns that list as is, with no
 * filtering or caching in this class.
 */
package com.alvoria.settings_domain.use_case.email

import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.core_domain.domain.model.WhitelistedDomain

class WhitelistedDomainsUseCase(
    private val repository: ConfigRepository,
) {
    suspend operator fun invoke(): List<WhitelistedDomain> = repository.whitelistedDomains()
}
