/*
 * Groups the site fetch and config update use cases into one dependency.
 */
package com.alvoria.onboarding_domain.use_case.site

data class SitesUseCases(
    val fetchSites: FetchSitesUseCase,
    val updateConfig: UpdateConfigUseCase
)
