/*
 * Holds the current user and workspace list in memory only, in plain unsynchronized fields. The
 * setters overwrite the values, and clearCache resets both to null.
 */
package com.alvoria.user_data.repository

import com.alvoria.user_domain.model.hospital.Workspace
import com.alvoria.user_domain.model.user.User
import com.alvoria.user_domain.repository.InMemoryUserCache

class InMemoryUserCacheImpl : InMemoryUserCache {
    private var cachedUser: User? = null
    /**
     * Null means the list was never set or was cleared, which is different from an empty list.
     */
    private var cachedFavouriteHospitals: List<Workspace>? = null

    override fun user(): User? = cachedUser

    override fun workspaces(): List<Workspace>? = cachedFavouriteHospitals

    override fun setUser(user: User?) {
        cachedUser = user
    }

    override fun setWorkspaces(workspaces: List<Workspace>?) {
        cachedFavouriteHospitals = workspaces
    }

    override fun clearCache() {
        cachedUser = null
        cachedFavouriteHospitals = null
    }
}
