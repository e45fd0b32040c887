/*
 * Holds at most one user in a plain field: setUser replaces it, clearCache sets it back to null,
 * and user returns whatever is stored.
 */
package com.alvoria.alvoria_user_data.repository

import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.alvoria_user_domain.repository.InMemoryAlvoriaUserCache

class InMemoryAlvoriaUserCacheImpl : InMemoryAlvoriaUserCache {
    private var cachedUser: AlvoriaUser? = null

    override fun user(): AlvoriaUser? {
        return cachedUser
    }

    override fun setUser(user: AlvoriaUser?) {
        cachedUser = user
    }

    override fun clearCache() {
        cachedUser = null
    }
}
