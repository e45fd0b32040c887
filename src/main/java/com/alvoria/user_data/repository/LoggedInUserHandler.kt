/*
 * Callback that maps a stored user row into the repository's in-memory user cache.
 */
package com.alvoria.user_data.repository

import com.alvoria.core_storage.entity.user.UserEntity
import com.alvoria.user_data.mapper.toUser

internal class LoggedInUserHandler(
    private val repository: LoggedInUserRepositoryImpl,
) : (UserEntity?) -> Unit {
    override fun invoke(user: UserEntity?) {
        // A null row is ignored, so the user already in the cache stays.
        if (user == null) {
            return
        }
        repository.inMemoryCache.setUser(user.toUser())
    }
}
