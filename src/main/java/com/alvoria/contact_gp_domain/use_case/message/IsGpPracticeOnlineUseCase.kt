/*
 * Decides whether a GP practice was online recently. It fetches the practice's availability by ODS
 * code or by id, then compares its latest online time against a cut-off in days.
 */
package com.alvoria.contact_gp_domain.use_case.message

import com.alvoria.gp_domain.repository.GPContactRepository
import java.util.Date
import java.util.concurrent.TimeUnit

class IsGpPracticeOnlineUseCase(private val repository: GPContactRepository) {
    suspend operator fun invoke(
        id: Long,
        odsCode: String,
        organisationId: Long,
        cutOffDays: Int
    ): Boolean {
        // A blank ODS code falls back to the lookup by numeric id.
        val practiceAvailability = if (odsCode.isNotBlank()) {
            repository.practiceAvailability(odsCode, organisationId)
        } else {
            repository.practiceAvailability(id, organisationId)
        }
        // A failed availability lookup yields false.
        return practiceAvailability.fold(
            onSuccess = {
                if (it.isOpenToReplies) {
                    false
                } else {
                    // The newest status time is used; when no status gives one, the answer is
                    // false.
                    val lastOnline = it.onlineStatuses
                        .sortedByDescending { it.lastOnlineAt }
                        .firstOrNull()?.lastOnlineAt ?: return false
                    val today = Date()
                    // Counts whole days, truncated: last online 3.5 days ago gives 3, so a
                    // cutOffDays of 3 returns true.
                    val diffInDays =
                        TimeUnit.DAYS.convert(
                            today.time - lastOnline.time,
                            TimeUnit.MILLISECONDS
                        )
                    diffInDays <= cutOffDays
                }
            },
            onFailure = {
                false
            }
        )
    }
}
