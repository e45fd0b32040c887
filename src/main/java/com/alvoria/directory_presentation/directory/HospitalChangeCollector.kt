/*
 * Listens to directory UI events and, when the hospital changes, sends the view model a
 * screen-resumed event for the activity. All other events are ignored.
 */
package com.alvoria.directory_presentation.directory

import android.app.Activity
import kotlinx.coroutines.flow.FlowCollector

private class HospitalChangeCollector(
    private val activity: Activity?,
    private val viewModel: DirectoryViewModel
) : FlowCollector<DirectoryUiEvent> {

    override suspend fun emit(event: DirectoryUiEvent) {
        when (event) {
            is DirectoryUiEvent.OnHospitalChanged -> {
                // With no activity the event is dropped, because OnScreenResumed needs one.
                if (activity != null) {
                    viewModel.onEvent(DirectoryEvent.OnScreenResumed(activity))
                }
            }
            else -> Unit
        }
    }
}
