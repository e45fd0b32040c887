package com.alvoria.contact_gp_domain.use_case

import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.repository.GPContactRepository
import com.alvoria.user_domain.model.recents.RecentItemType

/**
 * Use case to handle adding a GP contact to the recents list
 */
class AddGpContactToRecentsUseCase(
    private val repository: GPContactRepository
) {
    operator fun invoke(contact: GPContact, hospitalId: Long) {
        // Tags the saved entry with the GP recent-item type so it is stored as a GP recent rather
        // than another contact kind.
        repository.saveRecentItem(
            gpContact = contact,
            hospitalId = hospitalId,
            recentItemType = RecentItemType.GP.value
        )
    }
}
