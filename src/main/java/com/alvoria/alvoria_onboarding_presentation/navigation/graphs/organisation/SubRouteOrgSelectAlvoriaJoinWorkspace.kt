/*
 * Property-less serializable singleton; equality is identity, since only one instance exists.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteOrgSelectAlvoriaJoinWorkspace
