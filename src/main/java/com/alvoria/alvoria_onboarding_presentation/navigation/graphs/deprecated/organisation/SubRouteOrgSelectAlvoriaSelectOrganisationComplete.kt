/*
 * Fieldless internal serializable singleton; as an object, decoding yields the one shared
 * instance.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import kotlinx.serialization.Serializable

@Serializable
internal object SubRouteOrgSelectAlvoriaSelectOrganisationComplete
