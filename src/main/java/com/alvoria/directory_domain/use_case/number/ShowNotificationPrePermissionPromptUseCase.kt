/*
 * Decides whether to show the notification pre-permission prompt on the directory screen. It
 * checks the system permission state, then the splash status, and then two push-permission
 * experiments. The existing-users experiment takes precedence: if it can activate, its variant
 * alone decides, and the new-users experiment is never queried.
 */
package com.alvoria.directory_domain.use_case.number

import android.app.Activity
import com.alvoria.analytics_domain.model.actions.NotificationPermissionSplashStatus
import com.alvoria.analytics_domain.model.experiment.FeatureExperimentRequest
import com.alvoria.analytics_domain.model.experiment.notification.PushNotificationPermissionExperiments
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository
import com.alvoria.analytics_domain.repository.UserActionsRepository
import com.alvoria.core_domain.domain.util.SystemPermissionState
import com.alvoria.core_domain.domain.util.SystemPermissionUtil

class ShowNotificationPrePermissionPromptUseCase(
    private val userActionsRepository: UserActionsRepository,
    private val experimentRepository: FeatureExperimentRepository,
) {
    operator fun invoke(activity: Activity): Boolean {
        // The early returns mean the experiments are consulted only when notification permission
        // has never been asked and the splash is still unseen.
        if (SystemPermissionUtil.notificationPermissionState(activity) != SystemPermissionState.NOT_ASKED) return false
        if (userActionsRepository.notificationPermissionSplashAction().status != NotificationPermissionSplashStatus.NOT_SEEN) return false

        // Existing users experiment
        val existingResult = experimentRepository.experimentResult(
            request = FeatureExperimentRequest(
                experiment = PushNotificationPermissionExperiments.ExistingUsers(
                    variant = PushNotificationPermissionExperiments.ExistingUsers.Variant.DIRECTORY
                )
            )
        )
        // For example, suppose the existing-users experiment can activate but the user isn't in
        // the directory variant. The result is false, even if the new-users check would have
        // returned true.
        if (existingResult.canActivateExperiment) return existingResult.isCurrentVariant

        // New users experiment
        val newResult = experimentRepository.experimentResult(
            request = FeatureExperimentRequest(
                experiment = PushNotificationPermissionExperiments.NewUsers(
                    variant = PushNotificationPermissionExperiments.NewUsers.Variant.DIRECTORY
                )
            )
        )
        // The prompt shows only if the new-users experiment can activate and this is the
        // directory variant.
        return newResult.canActivateExperiment && newResult.isCurrentVariant
    }
}
