/*
 * Creates an email entry in a hospital directory through the repository and records a
 * NewDirectoryEntryCreated analytic for both outcomes. fold unpacks the repository Result, sends
 * the event, then rebuilds an equal success or failure, so callers get the repository's email or
 * throwable only after tracking has run. The ODS code is read from the current workspace when the
 * event is built and falls back to an empty string when the workspace or organisation is null.
 */
package com.alvoria.directory_domain.use_case.email

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.email_domain.model.Email
import com.alvoria.email_domain.repository.EmailRepository
import com.alvoria.user_domain.repository.LoggedInUserRepository

class CreateEmailUseCase internal constructor(
    private val emailRepository: EmailRepository,
    private val eventTracker: EventTracker,
    private val userRepository: LoggedInUserRepository,
) {
    /**
     * Both branches send the EMAIL contact type, the HOSPITAL directory type and the hospital id.
     * Only the failure event sets hasError to true.
     */
    suspend operator fun invoke(name: String, value: String, hospitalId: Long): Result<Email> =
        emailRepository.createEmail(
            hospitalId = hospitalId,
            name = name,
            value = value
        ).fold(
            onSuccess = { email ->
                eventTracker.track(
                    Analytic.NewDirectoryEntryCreated(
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
                    Analytic.NewDirectoryEntryCreated(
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
