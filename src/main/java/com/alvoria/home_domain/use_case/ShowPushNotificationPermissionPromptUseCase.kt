package com.alvoria.home_domain.use_case

import android.app.Activity
import com.alvoria.analytics_domain.model.actions.NotificationPermissionSplashStatus
import com.alvoria.analytics_domain.model.experiment.FeatureExperimentRequest
import com.alvoria.analytics_domain.model.experiment.notification.PushNotificationPermissionExperiments
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository
import com.alvoria.analytics_domain.repository.UserActionsRepository
import com.alvoria.core_domain.domain.util.SystemPermissionState
import com.alvoria.core_domain.domain.util.SystemPermissionUtil

/**
 * Decides whether the home page should show the notification pre-permission prompt.
 */
class ShowPushNotificationPermissionPromptUseCase(
    private val userActionsRepository: UserActionsRepository,
    private val experimentRepository: FeatureExperimentRepository,
) {

    /**
     * Returns true only if the system permission was never asked, the splash was never seen, and
     * the user is in the HOME variant of one experiment.
     */
    operator fun invoke(activity: Activity): Boolean {
        // Check existing push notification permission state
        val permissionState = SystemPermissionUtil.notificationPermissionState(activity)
        // Any state other than NOT_ASKED ends the check here.
        if (permissionState != SystemPermissionState.NOT_ASKED) {
            return false
        }

        // If this logged in user hasn't seen the splash screen before
        val splashScreenState = userActionsRepository.notificationPermissionSplashAction().status
        if (splashScreenState != NotificationPermissionSplashStatus.NOT_SEEN) {
            return false
        }

        // If this logged in user is considered an existing user and they are in the relevant experiment
        val existingUserExperiment = experimentRepository.experimentResult(
            FeatureExperimentRequest(
                experiment = PushNotificationPermissionExperiments.ExistingUsers(
                    variant = PushNotificationPermissionExperiments.ExistingUsers.Variant.HOME,
                ),
            ),
        )
        // When the existing-user result can activate, it alone decides. The new-user experiment is
        // only queried when it cannot.
        if (existingUserExperiment.canActivateExperiment) {
            return existingUserExperiment.isCurrentVariant
        }

        // If this logged in user is considered a new user and they are in the relevant experiment
        val newUserExperiment = experimentRepository.experimentResult(
            FeatureExperimentRequest(
                experiment = PushNotificationPermissionExperiments.NewUsers(
                    variant = PushNotificationPermissionExperiments.NewUsers.Variant.HOME,
                ),
            ),
        )

        // If the new-user experiment cannot activate, the answer is false.
        return newUserExperiment.canActivateExperiment && newUserExperiment.isCurrentVariant
    }
}
