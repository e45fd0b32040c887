package com.alvoria.hospital_switch_domain.model

import com.alvoria.user_domain.model.hospital.HospitalUserStatuses
import com.alvoria.user_domain.model.hospital.HospitalWorkspace

/**
 * Data that is fetched from multiple sources to display the list of hospitals. This is combined in
 * a use case layer as results are required from both repositories.
 *
 * @param hospitals List of all hospitals available in the service.
 * @param userStatuses The user-specific statuses for the hospitals.
 */
data class HospitalData(
    val hospitals: List<HospitalWorkspace>,
    val userStatuses: HospitalUserStatuses,
)
