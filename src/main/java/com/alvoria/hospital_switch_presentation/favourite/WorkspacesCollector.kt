/*
 * Forwards each workspace list the flow emits to the view model, which reorders it and rebuilds
 * the favourite rows.
 */
package com.alvoria.hospital_switch_presentation.favourite

import com.alvoria.user_domain.model.hospital.Workspace
import kotlinx.coroutines.flow.FlowCollector

internal class WorkspacesCollector(private val viewModel: FavouriteHospitalsViewModel) : FlowCollector<List<Workspace>> {
    override suspend fun emit(value: List<Workspace>) {
        viewModel.updateFavouriteWorkspaces(value)
    }
}
