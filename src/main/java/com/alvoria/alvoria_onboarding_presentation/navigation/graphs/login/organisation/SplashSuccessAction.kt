/*
 * Callable that, when invoked, calls onSuccess with the isSignUp flag of the stored
 * organisation-select route.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

internal class SplashSuccessAction(
    private val onSuccess: (isSignUp: Boolean) -> Unit,
    private val args: NavRouteOrganisationSelect,
) : () -> Unit {

    override fun invoke() {
        onSuccess(args.isSignUp)
    }
}
