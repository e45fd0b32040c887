package com.alvoria.alvoria_user_domain.repository

import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser

interface AlvoriaLogoutRepository {
    /**
     * Clears local storage as part of logging out.
     */
    suspend fun clearLocalStorageForLogout()

    /**
     * The stored user, or null when none is stored, as after logout.
     */
    suspend fun user(): AlvoriaUser?
}
