/*
 * Serializable navigation destination with no arguments, declared as a single object.
 */
package com.alvoria.patient_search_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object NavRouteSearchForPatientMessage
