/*
 * Fetches the list of sites from the configuration repository, returning its Result without
 * change.
 */
package com.alvoria.onboarding_domain.use_case.site

import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.core_domain.domain.model.Site

class FetchSitesUseCase(private val repository: ConfigRepository) {

    suspend operator fun invoke(): Result<List<Site>> = repository.fetchSites()
}
