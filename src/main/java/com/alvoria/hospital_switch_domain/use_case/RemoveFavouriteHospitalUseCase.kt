/*
 * Removes a favourite hospital for a given user by passing the request to the logged-in user
 * repository.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.repository.LoggedInUserRepository

class RemoveFavouriteHospitalUseCase(
    private val repository: LoggedInUserRepository,
) {
    /**
     * Passes userId and hospital through unchanged and returns the repository's Result without
     * inspecting it, so the repository alone decides success or failure.
     */
    suspend operator fun invoke(
        userId: Long,
        hospital: FavouriteHospital,
    ): Result<Any> {
        return repository.removeFavouriteHospital(
            userId,
            hospital,
        )
    }
}
