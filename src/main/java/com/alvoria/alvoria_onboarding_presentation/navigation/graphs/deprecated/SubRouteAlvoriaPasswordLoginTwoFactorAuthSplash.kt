/*
 * Internal serializable object; as a singleton it holds no state or arguments.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import kotlinx.serialization.Serializable

@Serializable internal object SubRouteAlvoriaPasswordLoginTwoFactorAuthSplash
