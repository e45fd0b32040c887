/*
 * Declares how to look up a hospital by id, which may return null, and how to record the selected
 * hospital from either model.
 */
package com.alvoria.hospital_switch_domain.repository

import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.model.hospital.Hospital

interface HospitalAccessRepository {
    fun hospital(id: Long): Hospital?
    fun setSelectedHospital(hospital: FavouriteHospital)
    fun setSelectedHospital(hospital: Hospital)
}
