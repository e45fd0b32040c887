/*
 * Delegates to HospitalUserRepository.updateUsers for one hospital, returning its Result, which
 * holds either the user list or a failure.
 */
package com.alvoria.admin_domain.users

import com.alvoria.access_domain.model.HospitalUser
import com.alvoria.access_domain.repository.HospitalUserRepository

class UpdateHospitalUsersUseCase(private val repository: HospitalUserRepository) {
    suspend operator fun invoke(hospitalId: Long): Result<List<HospitalUser>> = repository.updateUsers(hospitalId)
}
