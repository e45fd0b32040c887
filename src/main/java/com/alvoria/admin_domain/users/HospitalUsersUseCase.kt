package com.alvoria.admin_domain.users

import androidx.lifecycle.LiveData
import com.alvoria.access_domain.model.HospitalUser
import com.alvoria.access_domain.repository.HospitalUserRepository

class HospitalUsersUseCase(private val repository: HospitalUserRepository) {
    /**
     * LiveData may hold no value yet, so observers must handle null.
     */
    suspend operator fun invoke(hospitalId: Long): LiveData<List<HospitalUser>> =
        repository.users(hospitalId)
}
