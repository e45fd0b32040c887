/*
 * Declares an in-memory holder for the current user and workspace list; both setters accept null.
 */
package com.alvoria.user_domain.repository

import com.alvoria.user_domain.model.hospital.Workspace
import com.alvoria.user_domain.model.user.User

interface InMemoryUserCache {
    fun user(): User?
    fun workspaces(): List<Workspace>?

    fun setUser(user: User?)

    fun setWorkspaces(workspaces: List<Workspace>?)

    fun clearCache()
}
