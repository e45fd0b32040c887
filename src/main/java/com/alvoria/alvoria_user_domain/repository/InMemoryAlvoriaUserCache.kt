package com.alvoria.alvoria_user_domain.repository

import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser

interface InMemoryAlvoriaUserCache {
    /**
     * Null when no user is cached; setUser(null) empties the cache like clearCache.
     */
    fun user(): AlvoriaUser?
    fun setUser(user: AlvoriaUser?)
    fun clearCache()
}
