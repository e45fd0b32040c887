/*
 * Serializable singleton route; being an object, it carries no arguments.
 */
package com.alvoria.contact_gp_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object FindPatientInfoRoute
