/*
 * Wraps the privacy repository's after-authentication PECR agreement check, so callers can run it
 * with a remote value and context that may be null.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.login.password

import android.content.Context
import com.alvoria.analytics_domain.repository.PrivacyRepository

class CheckPecrAgreementUseCase(private val privacyRepository: PrivacyRepository) {
    suspend operator fun invoke(remoteValue: Boolean?, context: Context?) {
        privacyRepository.checkPecrAgreementAfterAuth(remoteValue, context)
    }
}
