/*
 * Exposes the repository's hidden recent-item types as LiveData, so callers can observe the hidden
 * set rather than read it once.
 */
package com.alvoria.home_domain.use_case

import androidx.lifecycle.LiveData
import com.alvoria.home_domain.repository.RecentItemRepository
import com.alvoria.user_domain.model.recents.RecentItemType

class HiddenItemsLiveUseCase(
    private val repository: RecentItemRepository,
) {
    operator fun invoke(): LiveData<List<RecentItemType>> = repository.hiddenRecentItemTypesLive()
}
