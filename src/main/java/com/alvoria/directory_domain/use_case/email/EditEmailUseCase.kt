/*
 * Edits an existing hospital directory email through the repository and tracks a
 * DirectoryEntryEdited analytic for both outcomes. fold unpacks the repository Result, sends the
 * event, then rebuilds an equal success or failure, so the caller sees the repository's outcome
 * only after tracking has run. Both events carry the EMAIL contact type, the HOSPITAL directory
 * type and the hospital id.
 */
package com.alvoria.directory_domain.use_case.email

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.email_domain.model.Email
import com.alvoria.email_domain.repository.EmailRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository

/**
 * Follows the same flow as CreateEmailUseCase, but calls editEmail instead of createEmail, tracks
 * DirectoryEntryEdited and takes the extra id of the entry being changed.
 */
class EditEmailUseCase internal constructor(
    private val emailRepository: EmailRepository,
    private val eventTracker: EventTracker,
    private val userRepository: LoggedInUserRepository,
) {
    /**
     * id is passed to the repository as emailId. A failure is tracked with isError set and returned
     * unchanged. The ODS code is empty when no workspace or organisation exists.
     */
    suspend operator fun invoke(
        id: Long,
        name: String,
        value: String,
        hospitalId: Long
    ): Result<Email> =
        emailRepository.editEmail(
            hospitalId = hospitalId,
            emailId = id,
            name = name,
            value = value
        ).fold(
            onSuccess = { email ->
                eventTracker.track(
                    Analytic.DirectoryEntryEdited(
                        contactType = Analytic.DirectoryContactCallMade.DirectoryContactType.EMAIL,
                        directoryType = Analytic.DirectoryViewed.DirectoryType.HOSPITAL,
                        directoryHospitalId = hospitalId,
                        odsCode = userRepository.currentWorkspace()?.organisation?.ods.orEmpty(),
                    )
                )
                Result.success(email)
            },
            onFailure = {
                eventTracker.track(
                    Analytic.DirectoryEntryEdited(
                        contactType = Analytic.DirectoryContactCallMade.DirectoryContactType.EMAIL,
                        directoryType = Analytic.DirectoryViewed.DirectoryType.HOSPITAL,
                        hasError = true,
                        directoryHospitalId = hospitalId,
                        odsCode = userRepository.currentWorkspace()?.organisation?.ods.orEmpty(),
                    )
                )
                Result.failure(it)
            }
        )

}
