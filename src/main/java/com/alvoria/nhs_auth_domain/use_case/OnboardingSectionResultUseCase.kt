/*
 * Works out which onboarding sections the logged-in user still needs: organisation choice,
 * security PIN, terms agreement and notification permission. The notification flag uses the same
 * sign-up, permission and experiment test as the progress use case. The other three flags come
 * from the stored user and the PIN repository.
 */
package com.alvoria.nhs_auth_domain.use_case

import android.app.Application
import com.alvoria.alvoria_user_domain.model.onboarding.OnboardingSectionResult
import com.alvoria.alvoria_user_domain.repository.SecurityPinRepository
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.analytics_domain.model.experiment.FeatureExperimentRequest
import com.alvoria.analytics_domain.model.experiment.notification.PushNotificationPermissionExperiments
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.util.SystemPermissionUtil

class OnboardingSectionResultUseCase(
    private val userRepository: UserRepository,
    private val securityPinRepository: SecurityPinRepository,
    private val application: Application,
    private val featureExperimentRepository: FeatureExperimentRepository
) {

    operator fun invoke(
        isSignUp: Boolean
    ): OnboardingSectionResult {
        // This is true only for a sign-up without granted notification permission, whose new-users
        // experiment can activate with the onboarding variant current.
        val showNotificationsScreen = when {

            isSignUp &&
                !SystemPermissionUtil.hasNotificationPermissionBeenGranted(application) -> {
                val notificationsExperiment = featureExperimentRepository.experimentResult(
                    request = FeatureExperimentRequest(
                        experiment = PushNotificationPermissionExperiments.NewUsers(
                            variant = PushNotificationPermissionExperiments.NewUsers.Variant
                                .ONBOARDING
                        )
                    )
                )
                notificationsExperiment.canActivateExperiment && notificationsExperiment.isCurrentVariant
            }

            else -> false
        }
        // The user may be null when no one is logged in. Then organisation select and terms
        // agreement are both required, and the PIN lookup runs with an empty user id.
        val user = userRepository.loggedInUser()
        // For example, a user with a workspace, a set PIN and accepted terms gets false for the
        // first three fields, so only the notification flag can require a section.
        return OnboardingSectionResult(
            requiresOrganisationSelect = user?.activeWorkspace == null,
            requiresSecurityPin = !securityPinRepository.hasUserSetSecurityPin(
                userId = user?.alvoriaUserId ?: ""
            ),
            requiresTermsOfServiceAgreement = user?.onboarding?.hasAcceptedTermsService.orFalse()
                .not(),
            requiresNotificationPermission = showNotificationsScreen
        )
    }
}
