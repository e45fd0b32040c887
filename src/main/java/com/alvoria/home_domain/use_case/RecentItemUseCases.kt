/*
 * Bundles the two recent-item use cases so they can be passed around as one dependency.
 */
package com.alvoria.home_domain.use_case

data class RecentItemUseCases(
    val showRecentItemType: ShowRecentItemTypeUseCase,
    val hiddenTypes: HiddenRecentItemTypesUseCase,
)
