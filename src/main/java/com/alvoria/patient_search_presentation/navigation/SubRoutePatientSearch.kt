/*
 * Argument-free serializable object that identifies the patient search route.
 */
package com.alvoria.patient_search_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
object SubRoutePatientSearch
