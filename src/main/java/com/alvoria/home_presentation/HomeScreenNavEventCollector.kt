/*
 * Collects HomeScreenNavEvent values from a flow and passes each one's carried value to the
 * callback for its kind, in emission order, within the collecting coroutine.
 */
package com.alvoria.home_presentation

import com.alvoria.email_domain.model.Email
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.home_domain.model.HomePageOptionType
import com.alvoria.number_domain.model.HospitalNumber
import kotlinx.coroutines.flow.FlowCollector

private class HomeScreenNavEventCollector(
    private val onOptionSelected: (HomePageOptionType) -> Unit,
    private val onEditNumber: (HospitalNumber) -> Unit,
    private val onEditEmail: (Email) -> Unit,
    private val onGpSelected: (GPContact) -> Unit,
) : FlowCollector<HomeScreenNavEvent> {
    override suspend fun emit(value: HomeScreenNavEvent) {
        // There is one branch per subclass, so a new HomeScreenNavEvent subclass needs its own
        // branch here to reach any callback.
        when (value) {
            is HomeScreenNavEvent.OptionSelected -> onOptionSelected(value.option)
            is HomeScreenNavEvent.EditNumberSelected -> onEditNumber(value.number)
            is HomeScreenNavEvent.EditEmailSelected -> onEditEmail(value.email)
            is HomeScreenNavEvent.GPContactSelected -> onGpSelected(value.gpContact)
        }
    }
}
