/*
 * Data-free serializable singleton, told apart from the sibling objects only by its type.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import kotlinx.serialization.Serializable

@Serializable internal object SubRouteAlvoriaPasswordLoginTwoFactorAuthVerify
