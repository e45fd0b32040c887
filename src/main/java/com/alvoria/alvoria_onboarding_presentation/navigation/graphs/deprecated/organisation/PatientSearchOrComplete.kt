/*
 * Chooses the completion path for a feature: MESSAGE_GP and PATIENT_SEARCH pass the captured GP
 * contact to onPatientSearch, and every other feature calls onComplete instead, so this class does
 * no navigation itself.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated.organisation

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.gp_domain.model.GPContact

internal class PatientSearchOrComplete(
    private val feature: AlvoriaFeature,
    private val onPatientSearch: (GPContact) -> Unit,
    private val gp: GPContact,
    private val onComplete: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (feature == AlvoriaFeature.MESSAGE_GP ||
            feature == AlvoriaFeature.PATIENT_SEARCH
        ) {
            onPatientSearch(gp)
        } else {
            onComplete()
        }
    }
}
