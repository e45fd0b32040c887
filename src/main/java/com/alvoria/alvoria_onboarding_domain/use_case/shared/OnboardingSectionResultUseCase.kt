package com.alvoria.alvoria_onboarding_domain.use_case.shared

import com.alvoria.alvoria_user_domain.model.onboarding.OnboardingSectionResult
import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.core_domain.domain.extensions.orFalse

/**
 * Inspects the current User account and computes to which onboarding steps the account must complete
 *
 * Checks undertaken:
 *  - whether an active workspace is linked to the User's account
 *  - whether the User's account has set a security PIN
 *  - whether the Terms of Service have been accepted
 *  - whether, for a sign up, the notification permission prompt should be shown
 **/
class OnboardingSectionResultUseCase(
    private val userRepository: UserRepository,
    private val securityPinRepository: SecurityPinRepository,
    private val showNotificationPrompt: ShowNotificationPromptDuringOnboardingUseCase
) {
    /**
     * Only sign-ups check the notification prompt. For log-ins, requiresNotificationPermission is
     * always false.
     */
    operator fun invoke(isSignUp: Boolean): OnboardingSectionResult {
        val loggedInUser = userRepository.loggedInUser()
        val organisation = loggedInUser?.activeWorkspace

        // Organisation selection depends only on an active workspace. Without a logged-in user,
        // org selection and ToS are both required and the PIN lookup runs with an empty id.
        return OnboardingSectionResult(
            requiresOrganisationSelect = organisation == null,
            requiresSecurityPin = !securityPinRepository.hasUserSetSecurityPin(
                loggedInUser?.alvoriaUserId.orEmpty()
            ),
            requiresTermsOfServiceAgreement = !loggedInUser?.onboarding?.hasAcceptedTermsService.orFalse(),
            requiresNotificationPermission = if (isSignUp) showNotificationPrompt() else false
        )
    }
}
