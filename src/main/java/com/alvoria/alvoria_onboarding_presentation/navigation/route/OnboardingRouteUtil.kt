/*
 * Decides whether a navigation destination belongs to the onboarding flow by comparing it with a
 * fixed list of route instances. isRouteOnboarding walks the private routes list and asks the
 * destination whether it matches each entry's class through type-safe route matching. If that
 * check throws, it compares the destination's route string with the class's simple name instead.
 * Only each entry's class matters, so the argument values given to parameterised routes never
 * affect the result.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.route

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.EmailRouterSignUpRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.SubRouteNhsLoginTermsOfService
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.SubRouteOrgSelectJoinWorkspace
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.SubRouteOrgSelectSelectOrganisation
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.HealthcareRoleSelectOnboardingRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.NavRouteNotificationPromptOnboarding
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.OnboardingSecuritySetupBiometricsRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.OnboardingSecuritySetupPinRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.SubRouteConfirmAccount
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.SubRouteNhsSignUp
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.SubRouteNhsSignUpTermsOfService
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.SubRouteSignUpConfirmEmail
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.SubRouteSignUpCredentials
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.SubRouteSignUpTermsAndConditions
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.SubRouteTwoFactorAuthComplete
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.SubRouteTwoFactorAuthSignUpCodeEntry
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.SubRouteTwoFactorAuthSignUpRegister
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.SubRouteTwoFactorAuthVerifyComplete
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.SubRouteTwoFactorAuthVerifySplash
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.signup.SubRouteTwoFactorAuthVerifyVerify
import com.alvoria.core_domain.domain.extensions.orFalse

internal object OnboardingRouteUtil {

    /**
     * Returns false for a null destination, and true as soon as any listed route class matches.
     * The order of the list only changes how early the search stops, not the answer.
     */
    fun isRouteOnboarding(route: NavDestination?): Boolean {
        route ?: return false

        return routes.any { destination ->
            try {
                // hasRoute matches on the class alone, so any instance of a parameterised route
                // such as SubRouteTwoFactorAuthSignUpCodeEntry counts, whatever its arguments.
                route.hasRoute(destination::class)
            } catch (e: Exception) {
                // Fall back to matching the route string against the class name
                route.route?.startsWith(destination::class.simpleName.orEmpty()).orFalse()
            }
        }
    }

    /**
     * Every onboarding screen's route must appear here, or isRouteOnboarding returns false for it.
     * Entries are instances rather than classes, so routes with constructor parameters must be
     * built with some arguments to be listed. Those values never take part in matching.
     */
    private val routes = listOf(
        EmailRouterSignUpRoute,
        /* SubRouteSignUp */
        SubRouteSignUpTermsAndConditions,
        SubRouteSignUpCredentials,
        SubRouteSignUpConfirmEmail,
        SubRouteConfirmAccount,

        /* SubRouteNhsSignUp */
        SubRouteNhsSignUp,
        SubRouteNhsLoginTermsOfService,
        SubRouteNhsSignUpTermsOfService,
        SubRouteTwoFactorAuthSignUpRegister,
        SubRouteTwoFactorAuthSignUpCodeEntry(false, "example"),
        SubRouteTwoFactorAuthComplete,
        SubRouteTwoFactorAuthVerifySplash,
        SubRouteTwoFactorAuthVerifyVerify,
        SubRouteTwoFactorAuthVerifyComplete,
        /* OrgSelectGraph */
        HealthcareRoleSelectOnboardingRoute,
        SubRouteOrgSelectSelectOrganisation,
        SubRouteOrgSelectJoinWorkspace(SelectedOrganisation("example", "example")),

        /* NotificationsPermissionGraph */
        NavRouteNotificationPromptOnboarding,

        // Security setup
        OnboardingSecuritySetupPinRoute,
        OnboardingSecuritySetupBiometricsRoute
    )
}
