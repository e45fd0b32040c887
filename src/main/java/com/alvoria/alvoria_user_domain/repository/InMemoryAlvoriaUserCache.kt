package com.alvoria.alvoria_user_domain.repository

import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser

interface InMemoryAlvoriaUserCache {
    /**
     * Non-nullable. clearCache is the only reset, since setUser takes no null.
     */
    fun user(): AlvoriaUser
    fun setUser(user: AlvoriaUser)
    fun clearCache()
}
