/*
 * Records an email as a recent item for a hospital by passing it to the email repository, tagged
 * with the value of the emails recent-item type.
 */
package com.alvoria.directory_domain.use_case.email

import com.alvoria.email_domain.repository.EmailRepository
import com.alvoria.user_domain.model.recents.RecentItemType

class SaveEmailToRecentItemsUseCase(
    private val emailRepository: EmailRepository,
) {
    operator fun invoke(
        hospitalId: Long,
        emailId: Long,
    ) {
        emailRepository.saveRecentItem(
            emailId = emailId,
            hospitalId = hospitalId,
            recentItemType = RecentItemType.EMAILS.value,
        )
    }
}
