/*
 * Creates a hospital directory number through the repository and records exactly one analytics
 * event for the attempt, flagged as an error when creation fails. The repository call finishes
 * before any tracking, and the workspace's ODS code is read only at tracking time. A failure is
 * passed back with its original exception, a success with the created number.
 */
package com.alvoria.directory_domain.use_case.number

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.repository.HospitalNumberRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository

class CreateNumberUseCase(
    private val numberRepository: HospitalNumberRepository,
    private val eventTracker: EventTracker,
    private val userRepository: LoggedInUserRepository
) {
    suspend operator fun invoke(
        name: String,
        value: String,
        type: HospitalNumberType,
        hospitalId: Long
    ): Result<HospitalNumber> {
        val created = numberRepository.createNumber(name, value, type, hospitalId)
        // On failure the event carries hasError = true and the method returns early, so the
        // success event below is never also sent.
        created.exceptionOrNull()?.let { e ->
            eventTracker.track(
                Analytic.NewDirectoryEntryCreated(
                    hasError = true,
                    contactType = when (type) {
                        // MOBILE maps to PHONE and BLEEP to BLEEP; every other number type is
                        // tracked as EXTENSION.
                        HospitalNumberType.MOBILE -> Analytic.DirectoryContactCallMade.DirectoryContactType.PHONE
                        HospitalNumberType.BLEEP -> Analytic.DirectoryContactCallMade.DirectoryContactType.BLEEP
                        else -> Analytic.DirectoryContactCallMade.DirectoryContactType.EXTENSION
                    },
                    directoryHospitalId = hospitalId,
                    odsCode = userRepository.currentWorkspace()?.organisation?.ods ?: "",
                    directoryType = Analytic.DirectoryViewed.DirectoryType.HOSPITAL
                )
            )
            return Result.failure(e)
        }
        // The ODS code falls back to an empty string when there is no current workspace,
        // organisation or code.
        eventTracker.track(
            Analytic.NewDirectoryEntryCreated(
                contactType = when (type) {
                    HospitalNumberType.MOBILE -> Analytic.DirectoryContactCallMade.DirectoryContactType.PHONE
                    HospitalNumberType.BLEEP -> Analytic.DirectoryContactCallMade.DirectoryContactType.BLEEP
                    else -> Analytic.DirectoryContactCallMade.DirectoryContactType.EXTENSION
                },
                directoryHospitalId = hospitalId,
                odsCode = userRepository.currentWorkspace()?.organisation?.ods ?: "",
                directoryType = Analytic.DirectoryViewed.DirectoryType.HOSPITAL
            )
        )
        // getOrThrow cannot throw here because the failure branch has already returned.
        return Result.success(created.getOrThrow())
    }
}
