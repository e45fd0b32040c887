/*
 * Makes a single repository call that both deletes and excludes a hospital number, then tracks one
 * DeletedDirectoryEntry analytics event whose hasError flag marks failure. The number type only
 * chooses the event's contact type, and the current workspace supplies the ODS code, or an empty
 * string when absent. On success the repository's Result is returned as is.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.repository.HospitalNumberRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository

/**
 * Deletes the number and excludes it, tracking the outcome.
 */
class DeleteAndExcludeNumber(
    private val numberRepository: HospitalNumberRepository,
    private val eventTracker: EventTracker,
    private val userRepository: LoggedInUserRepository
) {
    suspend operator fun invoke(
        id: Long,
        hospitalId: Long,
        name: String,
        value: String,
        type: HospitalNumberType
    ): Result<Any> {
        // The repository takes hospitalId before id, the reverse of this method's parameter order;
        // name and value are passed through to it unchanged.
        val result = numberRepository.deleteAndExcludeNumber(hospitalId, id, name, value)

        // A failure is tracked with hasError = true and returned straight away as a new failure
        // holding the same exception, which skips the success event.
        result.exceptionOrNull()?.let { e ->
            eventTracker.track(
                Analytic.DeletedDirectoryEntry(
                    hasError = true,
                    contactType = when (type) {
                        // MOBILE becomes PHONE, BLEEP stays BLEEP, and any other type is reported
                        // as EXTENSION.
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

        return result
    }
}
