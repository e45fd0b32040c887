/*
 * Computes the header progress for an onboarding step. It first decides whether the notification
 * permission step should be shown, which needs a sign-up flow, notification permission not yet
 * granted, and the onboarding variant of the new-users push experiment being active. It then hands
 * that decision to the progress provider along with the step and its completion state.
 */
package com.alvoria.nhs_auth_domain.use_case

import android.app.Application
import com.alvoria.alvoria_user_domain.util.OnboardingProgressProvider
import com.alvoria.alvoria_user_domain.util.OnboardingStep
import com.alvoria.analytics_domain.model.experiment.FeatureExperimentRequest
import com.alvoria.analytics_domain.model.experiment.notification.PushNotificationPermissionExperiments
import com.alvoria.analytics_domain.repository.FeatureExperimentRepository
import com.alvoria.core_domain.domain.model.header.HeaderProgress
import com.alvoria.core_domain.domain.util.SystemPermissionUtil

class OnboardingProgressUseCase(
    private val onboardingProgressProvider: OnboardingProgressProvider,
    private val application: Application,
    private val featureExperimentRepository: FeatureExperimentRepository
) {

    operator fun invoke(
        current: OnboardingStep,
        completed: Boolean,
        isSignUp: Boolean
    ): HeaderProgress {
        val shouldShowNotificationsScreen = when {
            // The `&&` short-circuits, so the experiment repository is queried only for sign-ups
            // without granted permission.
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
                // Both flags must hold: an experiment that can activate but puts the user in
                // another variant gives false.
                notificationsExperiment.canActivateExperiment &&
                    notificationsExperiment.isCurrentVariant
            }

            else -> false
        }
        // The email is always passed empty from this use case.
        return onboardingProgressProvider.steps(
            currentStep = current,
            email = "",
            stepCompleted = completed,
            requestNotificationPermission = shouldShowNotificationsScreen
        )
    }
}
