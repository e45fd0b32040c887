/*
 * Edits a hospital number through the repository, then tracks a DirectoryEntryEdited event and
 * returns the repository's Result unchanged. The event carries the hospital id, a contact type
 * mapped from the number type, and the current workspace's ODS code.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.model.analytics.Analytic.DirectoryContactCallMade.DirectoryContactType.BLEEP
import com.alvoria.analytics_domain.model.analytics.Analytic.DirectoryContactCallMade.DirectoryContactType.EXTENSION
import com.alvoria.analytics_domain.model.analytics.Analytic.DirectoryContactCallMade.DirectoryContactType.PHONE
import com.alvoria.analytics_domain.model.analytics.Analytic.DirectoryViewed.DirectoryType.HOSPITAL
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.repository.HospitalNumberRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository

class EditNumberUseCase(
    private val numberRepository: HospitalNumberRepository,
    private val eventTracker: EventTracker,
    private val userRepository: LoggedInUserRepository
) {
    suspend operator fun invoke(
        id: Long,
        name: String,
        value: String,
        type: HospitalNumberType,
        hospitalId: Long
    ): Result<HospitalNumber> {
        val result = numberRepository.editNumber(
            id = id,
            name = name,
            value = value,
            type = type,
            hospitalId = hospitalId
        )
        // Tracking runs after the edit whether it succeeded or failed. hasError mirrors
        // result.isFailure, so a failed edit is still recorded.
        eventTracker.track(
            Analytic.DirectoryEntryEdited(
                hasError = result.isFailure,
                contactType = when (type) {
                    // UNKNOWN is reported as an extension, and MOBILE is reported as PHONE.
                    HospitalNumberType.EXTENSION, HospitalNumberType.UNKNOWN -> EXTENSION
                    HospitalNumberType.BLEEP -> BLEEP
                    HospitalNumberType.MOBILE -> PHONE
                },
                odsCode = userRepository.currentWorkspace()?.organisation?.ods.orEmpty(),
                directoryHospitalId = hospitalId,
                directoryType = HOSPITAL
            )
        )
        return result
    }
}
