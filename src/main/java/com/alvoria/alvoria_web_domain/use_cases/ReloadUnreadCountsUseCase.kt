package com.alvoria.alvoria_web_domain.use_cases

import android.content.Context
import android.net.Uri
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository

class ReloadUnreadCountsUseCase(
    private val userRepository: UserRepository,
    private val unreadCountRepository: UnreadCountRepository,
) {
    /**
     * Refreshes the unread counts of every workspace; an open conversation (the url's
     * conversationId) also restarts the poll for it. Does nothing without a logged-in user.
     */
    suspend operator fun invoke(context: Context, url: String) {
        val user = userRepository.loggedInUser() ?: return
        Uri.parse(url).getQueryParameter("conversationId")?.takeIf { it.isNotBlank() }?.let {
            unreadCountRepository.restartUnreadCountPollForViewedConversationId(it, user.alvoriaUserId, context)
        }
        unreadCountRepository.updateUnreadMessages(user.userOrganisations, user.alvoriaUserId)
    }
}
