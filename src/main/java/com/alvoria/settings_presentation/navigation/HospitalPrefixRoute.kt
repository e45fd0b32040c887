package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable
/**
 * Nav route hospital prefix screen
 */
object HospitalPrefixRoute
