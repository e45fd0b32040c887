/*
 * Picks the next navigation destination for a selected feature from the user's account status,
 * which it looks up through the repository. The conversation URL is encoded first, then the status
 * is fetched, and a when expression maps each status to a route object. The SSO and email statuses
 * branch again on whether the feature is BANNER. A null GPContact becomes an empty GPContact in
 * every route that takes one. The result is typed Any, so the caller must hand it to something
 * that accepts any route type.
 */
package com.alvoria.alvoria.navigation.routers

import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.NavRouteAlvoriaLoginSplash
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.NavRouteAlvoriaPasswordLogin
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation.NavRouteAlvoriaSelectOrganisation
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation.NavRouteJoinWorkspace
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaLoginNhsSplashRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteAlvoriaAuthUnknownAccountStatus
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteCreateAccount
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.alvoria_user_domain.model.user.AlvoriaAccountStatus
import com.alvoria.alvoria_user_domain.repository.AlvoriaOnboardingRouter
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.patient_search_presentation.navigation.PatientSearchRoute
import java.net.URLEncoder
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class AlvoriaOnboardingRouterImpl(
    private val userRepository: UserRepository,
) : AlvoriaOnboardingRouter {
    /**
     * Get the next navigation route for a given destination based on user account status
     * @param featureSelected, the destination for that we need to get a next screen route
     * @param switchUserId, user id passed to the account status lookup
     * @param switchEmail, email passed to the account status lookup
     * @param gpContact GPContact of the flow owner; null falls back to an empty GPContact.
     * @param conversationUrl, JSON- and URL-encoded and passed to the login routes; "c" when null or blank
     */
    override suspend fun routeForDestination(
        featureSelected: AlvoriaFeature,
        switchUserId: Long,
        switchEmail: String?,
        gpContact: GPContact?,
        conversationUrl: String?,
    ): Any {
        // The value is JSON-encoded and then URL-encoded, so quotes and reserved characters
        // survive inside a route. For example, a b becomes "a b", which becomes %22a+b%22. This
        // runs before the status lookup, even though only the SSO and email branches use it.
        val encodedConversationUrl =
            if (conversationUrl.isNullOrBlank()) {
                "c"
            } else {
                URLEncoder.encode(
                    Json.encodeToString(String.serializer(), conversationUrl),
                    "utf-8",
                )
            }
        // A null email is sent as an empty string, and this call suspends until the repository
        // answers.
        val accountStatus =
            userRepository.accountStatus(
                switchUserId,
                switchEmail.orEmpty(),
            )
        // There is no else branch, so this expression must cover every status, and a new status
        // will not compile until it is handled here.
        return when (accountStatus) {
            AlvoriaAccountStatus.LOGGED_IN ->
                PatientSearchRoute((gpContact ?: GPContact()))
            AlvoriaAccountStatus.LOGGED_IN_NO_ORGANISATION ->
                NavRouteAlvoriaSelectOrganisation(featureSelected.value, false, gpContact ?: GPContact())
            // This route takes no arguments, so the feature and GPContact are dropped for this
            // status.
            AlvoriaAccountStatus.LOGGED_IN_NO_WORKSPACE -> NavRouteJoinWorkspace
            AlvoriaAccountStatus.UNKNOWN -> NavRouteAlvoriaAuthUnknownAccountStatus(featureSelected.value, gpContact ?: GPContact())
            AlvoriaAccountStatus.NO_ACCOUNT ->
                NavRouteCreateAccount(featureSelected.value, gpContact ?: GPContact())
            AlvoriaAccountStatus.ACCOUNT_EXISTS_SSO, AlvoriaAccountStatus.NOT_CONFIRMED_SSO -> {
                when (featureSelected) {
                    // The boolean is true here for SSO and false in the email branch below; it is
                    // the only thing that separates the two BANNER routes.
                    AlvoriaFeature.BANNER -> NavRouteAlvoriaLoginSplash(featureSelected.value, true)
                    else ->
                        AlvoriaLoginNhsSplashRoute(
                            featureSelected.value,
                            gpContact ?: GPContact(),
                            encodedConversationUrl,
                        )
                }
            }
            // For email accounts, features other than BANNER go to the password login route, which
            // gets the same encoded conversation URL as the SSO branch.
            AlvoriaAccountStatus.ACCOUNT_EXISTS_EMAIL, AlvoriaAccountStatus.NOT_CONFIRMED_EMAIL -> {
                when (featureSelected) {
                    AlvoriaFeature.BANNER -> NavRouteAlvoriaLoginSplash(featureSelected.value, false)
                    else ->
                        NavRouteAlvoriaPasswordLogin(
                            featureSelected.value,
                            gpContact ?: GPContact(),
                            encodedConversationUrl,
                        )
                }
            }
        }
    }
}
