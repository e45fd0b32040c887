/*
 * Serializable singleton with no properties, so its one shared instance carries no data.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import kotlinx.serialization.Serializable

@Serializable internal object SubRouteAlvoriaPasswordLoginTwoFactorAuthSetupComplete
