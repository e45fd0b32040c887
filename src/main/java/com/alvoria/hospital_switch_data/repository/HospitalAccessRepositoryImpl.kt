/*
 * Keeps selected hospitals in memory, keyed by id; both setSelectedHospital overloads write to the
 * same map and hospital(id) reads from it.
 */
package com.alvoria.hospital_switch_data.repository

import com.alvoria.hospital_switch_data.mapper.toHospital
import com.alvoria.hospital_switch_domain.repository.HospitalAccessRepository
import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.model.hospital.Hospital

class HospitalAccessRepositoryImpl: HospitalAccessRepository {

    /**
     * Nothing is persisted, so entries last only as long as this instance.
     */
    private val hospitals = mutableMapOf<Long, Hospital>()

    override fun setSelectedHospital(hospital: Hospital) {
        // A repeated id overwrites the earlier hospital, so the last selection for an id wins.
        hospitals[hospital.id] = hospital
    }

    /**
     * Stored favourites always get an empty whitelistedUsers.
     */
    override fun setSelectedHospital(hospital: FavouriteHospital) {
        hospitals[hospital.id] = hospital.toHospital()
    }

    /**
     * Returns null for an id that was never stored.
     */
    override fun hospital(id: Long): Hospital? {
        return hospitals[id]
    }
}
