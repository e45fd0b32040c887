/*
 * Stores the user's cookie choice through the repository's agreeToPecr call.
 */
package com.alvoria.privacy_domain.use_case

import android.content.Context

import com.alvoria.analytics_domain.repository.PrivacyRepository

class SaveCookieAgreementUseCase(
    private val privacyRepository: PrivacyRepository
) {
    /**
     * Suspending, so it must be called from a coroutine; the Context is handed straight to the
     * repository.
     */
    suspend operator fun invoke(agreeToCookies: Boolean, context: Context) {
        privacyRepository.agreeToPecr(agreeToCookies, context)
    }
}
