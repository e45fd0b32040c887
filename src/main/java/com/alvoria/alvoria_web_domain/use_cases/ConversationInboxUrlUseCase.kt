/*
 * Builds the URL the conversation inbox loads, preferring a cached value over computing a new one.
 * With nothing cached, it derives a path from the logged-in user's active workspace id, or uses a
 * fixed path when no user is logged in. In non-release builds it then appends a pull-request query
 * parameter when one is set. The computed URL is not written back to the cache here, so every
 * uncached call rebuilds it.
 */
package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_domain.repository.InboxInMemoryCache
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.preferences.DebugPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository

data class ConversationInboxUrlUseCase(
    private val userRepository: UserRepository,
    private val buildRepository: BuildRepository,
    private val inMemoryCache: InboxInMemoryCache,
    private val debugPreferences: DebugPreferences,
) {
    operator fun invoke(): String {
        // A cached URL is returned exactly as stored, skipping both the user lookup and the debug
        // query parameter.
        return inMemoryCache.cachedInboxUrl() ?: kotlin.run {
            val baseUrl =
                userRepository.loggedInUser()?.run {
                    val base = buildRepository.alvoriaBaseUrl()
                    // The path is appended with no separator, so alvoriaBaseUrl() must end with a
                    // slash. A user with no active workspace gets the id through orZero, for
                    // example "w/0/conversations/me/assigned".
                    base + "w/${activeWorkspace?.id.orZero()}/conversations/me/assigned"
                } ?: (buildRepository.alvoriaBaseUrl() + "inbox/w/3/my")

            val finalUrl =
                if (buildRepository.isReleaseVersion()) {
                    baseUrl // release builds use the URL unchanged
                } else {
                    // A blank pull-request number leaves the URL unchanged, while "42" gives
                    // baseUrl?AlvoriaPrNumber=42. The "?" assumes baseUrl has no query string yet.
                    debugPreferences.pullRequestNumber().let { prNumber ->
                        if (prNumber.isNotBlank()) {
                            "$baseUrl?AlvoriaPrNumber=$prNumber"
                        } else {
                            baseUrl
                        }
                    }
                }
            finalUrl
        }
    }
}
