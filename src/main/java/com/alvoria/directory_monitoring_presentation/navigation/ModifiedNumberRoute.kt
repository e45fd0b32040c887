/*
 * Serializable destination that carries one ModifiedNumber, decoded by the navigation graph
 * through a custom NavType.
 */
package com.alvoria.directory_monitoring_presentation.navigation

import com.alvoria.number_domain.model.ModifiedNumber
import kotlinx.serialization.Serializable

@Serializable
internal data class ModifiedNumberRoute(
    val number: ModifiedNumber,
)
