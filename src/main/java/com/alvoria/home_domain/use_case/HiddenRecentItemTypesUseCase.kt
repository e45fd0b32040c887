/*
 * A one-shot read of the hidden recent-item types, forwarded from the repository. It suspends, so
 * callers must run it inside a coroutine.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.home_domain.repository.RecentItemRepository
import com.alvoria.user_domain.model.recents.RecentItemType

class HiddenRecentItemTypesUseCase(
    private val repository: RecentItemRepository,
) {
    suspend operator fun invoke(): List<RecentItemType> = repository.hiddenRecentItemTypes()
}
