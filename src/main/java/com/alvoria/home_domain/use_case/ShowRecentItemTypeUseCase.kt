/*
 * Suspends while the repository records whether recent items of the given type are shown, so it
 * must be called from a coroutine.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.home_domain.repository.RecentItemRepository
import com.alvoria.user_domain.model.recents.RecentItemType

class ShowRecentItemTypeUseCase(private val repository: RecentItemRepository) {

    suspend operator fun invoke(show: Boolean, type: RecentItemType) {
        repository.showRecentItemType(show, type)
    }
}
