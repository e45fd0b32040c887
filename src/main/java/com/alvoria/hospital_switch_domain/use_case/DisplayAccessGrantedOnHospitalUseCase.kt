/*
 * Decides whether to show access as granted: this is true only when the hospital is readable and
 * its id is among the stored requested-access ids.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.user_domain.model.hospital.Hospital

class DisplayAccessGrantedOnHospitalUseCase(
    private val preferences: UserPreferences,
) {
    operator fun invoke(
        hospital: Hospital,
        readable: Boolean,
    ): Boolean = readable && preferences.requestedAccessHospitalIds().contains(hospital.id)
}
