/*
 * Decides whether onboarding should ask for notification permission: only when it has not been
 * granted already and the new-user push notification experiment puts the user in its onboarding
 * variant.
 */
package com.alvoria.alvoria_onboarding_domain.use_case.shared

import android.app.Application
import com.alvoria.analytics_domain.model.experiment.FeatureExperimentRequest
import com.alvoria.analytics_domain.model.experiment.notification.PushNotificationPermissionExperiments
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository
import com.alvoria.core_domain.domain.util.SystemPermissionUtil

class ShowNotificationPromptDuringOnboardingUseCase(
    private val app: Application,
    private val featureExperimentRepository: FeatureExperimentRepository
) {
    operator fun invoke(): Boolean {
        val hasNotificationPermission = SystemPermissionUtil.hasNotificationPermissionBeenGranted(app)
        // Checked first, so an already granted permission returns false without querying the
        // experiment repository.
        if (hasNotificationPermission) return false

        val isPushNotificationNewUserActive = featureExperimentRepository
            .experimentResult(
                request = FeatureExperimentRequest(
                    experiment = PushNotificationPermissionExperiments.NewUsers(
                        variant = PushNotificationPermissionExperiments.NewUsers.Variant.ONBOARDING
                    )
                )
            ).run {
                // Both must hold: the experiment must be able to activate and the onboarding
                // variant must be the current one.
                canActivateExperiment && isCurrentVariant
            }

        return isPushNotificationNewUserActive
    }
}
