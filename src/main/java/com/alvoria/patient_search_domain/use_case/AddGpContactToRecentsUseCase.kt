/*
 * Saves a GP contact into the given hospital's recent items and tags the entry with the GP
 * recent-item type value, so it is stored as a GP recent item.
 */
package com.alvoria.patient_search_domain.use_case

import com.alvoria.gp_domain.model.GPContact
import com.alvoria.gp_domain.repository.GPContactRepository
import com.alvoria.user_domain.model.recents.RecentItemType

class AddGpContactToRecentsUseCase(
    private val repository: GPContactRepository,
) {
    operator fun invoke(contact: GPContact, hospitalId: Long) {
        return repository.saveRecentItem(
            contact,
            hospitalId,
            RecentItemType.GP.value
        )
    }
}
