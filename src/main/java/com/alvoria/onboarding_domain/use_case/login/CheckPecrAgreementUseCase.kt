/*
 * Forwards the nullable remote value and an Android context unchanged to the privacy repository's
 * PECR check after authentication, suspending until that check returns.
 */
package com.alvoria.onboarding_domain.use_case.login

import android.content.Context
import com.alvoria.analytics_domain.repository.PrivacyRepository

class CheckPecrAgreementUseCase(
    private val privacyRepository: PrivacyRepository
) {
    suspend operator fun invoke(
        remoteValue: Boolean?,
        context: Context
    ) {
        privacyRepository.checkPecrAgreementAfterAuth(
            remoteValue,
            context
        )
    }
}
