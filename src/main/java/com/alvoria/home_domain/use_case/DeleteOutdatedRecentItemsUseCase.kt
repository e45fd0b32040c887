/*
 * A thin wrapper that forwards to the repository's deletion of outdated recent items and adds no
 * logic.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.home_domain.repository.RecentItemRepository

class DeleteOutdatedRecentItemsUseCase(
    private val recentItemRepository: RecentItemRepository,
) {

    operator fun invoke() {
        recentItemRepository.deleteOutdatedRecentItems()
    }
}
