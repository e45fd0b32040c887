/*
 * Deletes one hospital number through the repository, then records exactly one
 * DeletedDirectoryEntry analytics event, with hasError set when the deletion failed. Tracking
 * always follows the repository call, so the event reflects its outcome. The number type affects
 * only the reported contact type, and the ODS code comes from the current workspace or is empty.
 * Callers get the failure's exception or the repository's unchanged success result.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.repository.HospitalNumberRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository

/**
 * Deletes a directory number and tracks the outcome.
 */
class DeleteDirectoryNumber(
    private val numberRepository: HospitalNumberRepository,
    private val eventTracker: EventTracker,
    private val userRepository: LoggedInUserRepository
) {
    suspend operator fun invoke(
        hospitalId: Long,
        numberId: Long,
        type: HospitalNumberType
    ): Result<Any> {
        val deleted = numberRepository.deleteNumber(hospitalId, numberId)
        // On failure the event is sent with hasError = true and the method returns early, so no
        // second event follows.
        deleted.exceptionOrNull()?.let { e ->
            eventTracker.track(
                Analytic.DeletedDirectoryEntry(
                    hasError = true,
                    contactType = when (type) {
                        // A MOBILE number is tracked as PHONE, BLEEP as BLEEP, and every other
                        // type as EXTENSION.
                        HospitalNumberType.MOBILE -> Analytic.DirectoryContactCallMade.DirectoryContactType.PHONE
                        HospitalNumberType.BLEEP -> Analytic.DirectoryContactCallMade.DirectoryContactType.BLEEP
                        else -> Analytic.DirectoryContactCallMade.DirectoryContactType.EXTENSION
                    },
                    directoryHospitalId = hospitalId,
                    odsCode = userRepository.currentWorkspace()?.organisation?.ods.orEmpty(),
                    directoryType = Analytic.DirectoryViewed.DirectoryType.HOSPITAL
                )
            )
            return Result.failure(e)
        }

        eventTracker.track(
            Analytic.DeletedDirectoryEntry(
                contactType = when (type) {
                    HospitalNumberType.MOBILE -> Analytic.DirectoryContactCallMade.DirectoryContactType.PHONE
                    HospitalNumberType.BLEEP -> Analytic.DirectoryContactCallMade.DirectoryContactType.BLEEP
                    else -> Analytic.DirectoryContactCallMade.DirectoryContactType.EXTENSION
                },
                directoryHospitalId = hospitalId,
                odsCode = userRepository.currentWorkspace()?.organisation?.ods.orEmpty(),
                directoryType = Analytic.DirectoryViewed.DirectoryType.HOSPITAL
            )
        )

        // Returns the repository's own Result, whose success value type is Any.
        return deleted
    }
}
