/*
 * Suspends while the hospital repository fetches the admin for a hospital id, and returns that
 * result unchanged.
 */
package com.alvoria.admin_domain.dashboard

import com.alvoria.user_domain.repository.HospitalRepository

class FetchHospitalAdminUseCase constructor(private val repository: HospitalRepository) {

    suspend operator fun invoke(hospitalId: Long) = repository.fetchHospitalAdmin(hospitalId)
}
