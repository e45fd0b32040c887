package com.alvoria.alvoria_user_domain.repository

import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser

interface AlvoriaLogoutRepository {
    /**
     * Clears local storage as part of logging out.
     */
    suspend fun clearLocalStorageForLogout()

    /**
     * Returns a non-nullable user, unlike UserRepository.loggedInUser.
     */
    suspend fun user(): AlvoriaUser
}
