package com.alvoria.alvoria_onboarding_presentation

import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.NavRouteAlvoriaLoginSplash
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.NavRouteAlvoriaPasswordLogin
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation.NavRouteAlvoriaSelectOrganisation
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation.NavRouteJoinWorkspace
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.EmailRouterLoginRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.EmailRouterSignUpRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.featureAuthTarget
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteJoinNewWorkspace
import com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation.NavRouteOrganisationSelect
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaLoginNhsSplashRoute
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteAlvoriaAuthUnknownAccountStatus
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.NavRouteCreateAccount
import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.gp_domain.model.GPContact
import org.junit.Assert.assertEquals
import org.junit.Test

/** Sign-in asked for by another feature (O14): each route the onboarding router returns leads to the live step. */
class FeatureAuthRoutesTest {

    private val feature = AlvoriaFeature.MESSAGE_GP.value
    private val gp = GPContact()

    @Test
    fun `a signed-in user without an organisation or workspace goes to that step`() {
        assertEquals(
            NavRouteOrganisationSelect(isSignUp = false, isSwitch = false),
            featureAuthTarget(NavRouteAlvoriaSelectOrganisation(feature, false, gp)),
        )
        assertEquals(NavRouteJoinNewWorkspace, featureAuthTarget(NavRouteJoinWorkspace))
    }

    @Test
    fun `no account goes to sign-up, every existing or unknown account to login`() {
        assertEquals(EmailRouterSignUpRoute, featureAuthTarget(NavRouteCreateAccount(feature, gp)))
        listOf(
            NavRouteAlvoriaAuthUnknownAccountStatus(feature, gp),
            NavRouteAlvoriaLoginSplash(AlvoriaFeature.BANNER.value, true),
            NavRouteAlvoriaPasswordLogin(feature, gp, "c"),
            AlvoriaLoginNhsSplashRoute(feature, gp, "c"),
        ).forEach { assertEquals(EmailRouterLoginRoute, featureAuthTarget(it)) }
    }
}
