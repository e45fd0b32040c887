/*
 * Serializable singleton without fields, so it serializes with no argument values.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.organisation

import kotlinx.serialization.Serializable

@Serializable object NavRouteSwitchWorkspace
