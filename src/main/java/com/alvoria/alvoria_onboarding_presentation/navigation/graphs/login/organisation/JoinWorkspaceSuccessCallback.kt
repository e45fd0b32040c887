/*
 * Turns the sign-up-aware success callback into a no-argument action that passes isSignUp from the
 * route arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

internal class JoinWorkspaceSuccessCallback(
  private val onSuccess: (isSignUp: Boolean) -> Unit,
  private val args: NavRouteOrganisationSelect,
) : () -> Unit {
  override fun invoke() = onSuccess(args.isSignUp)
}
