/*
 * Exposes onSuccess as a no-argument action that passes the isSignUp flag from the
 * organisation-select route arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.login.organisation

internal class SignUpSuccessCallback(
  private val onSuccess: (isSignUp: Boolean) -> Unit,
  private val routeArgs: NavRouteOrganisationSelect,
) : () -> Unit {
  override fun invoke() {
    onSuccess(routeArgs.isSignUp)
  }
}
