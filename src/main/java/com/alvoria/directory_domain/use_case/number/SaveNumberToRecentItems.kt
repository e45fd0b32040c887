/*
 * Saves a number as a recent item for a hospital, tagged with the NUMBER recent-item type's value.
 * It is not a suspend call.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.number_domain.repository.HospitalNumberRepository
import com.alvoria.user_domain.model.recents.RecentItemType

class SaveNumberToRecentItems(private val numberRepository: HospitalNumberRepository) {
    operator fun invoke(numberId: Long, hospitalId: Long) {
        numberRepository.saveRecentItem(numberId, hospitalId, RecentItemType.NUMBER.value)
    }
}
