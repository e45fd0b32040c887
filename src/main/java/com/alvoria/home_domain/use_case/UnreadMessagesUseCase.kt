package com.alvoria.home_domain.use_case

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.alvoria.unread_counts_domain.model.UnreadMessage
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository

class UnreadMessagesUseCase(
    private val unreadCountRepository: UnreadCountRepository,
) {
    /**
     * Observable unread messages; empty slots in the repository's list are dropped.
     */
    operator fun invoke(): LiveData<List<UnreadMessage>> =
        unreadCountRepository.unreadMessageLive().map { it.filterNotNull() }
}
