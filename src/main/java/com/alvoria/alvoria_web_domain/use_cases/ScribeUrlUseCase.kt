package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_domain.repository.InboxInMemoryCache
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.preferences.DebugPreferences
import com.alvoria.core_domain.domain.repository.BuildRepository

class ScribeUrlUseCase(
    private val buildRepository: BuildRepository,
    private val userRepository: UserRepository,
    private val cache: InboxInMemoryCache,
    private val debugPreferences: DebugPreferences,
) {
    /**
     * The Scribe page of the active workspace, e.g. base + "w/42/scribe". The tutorial variant,
     * asked for here or flagged in the cache, adds onboarding=true.
     */
    operator fun invoke(showTutorial: Boolean): String {
        val workspaceId = userRepository.loggedInUser()?.activeWorkspace?.id
        val parameters = buildList {
            if (showTutorial || cache.showScribeTutorial()) add("onboarding=true")
            // As for the inbox, only non-release builds pass a PR number on.
            if (!buildRepository.isReleaseVersion()) {
                debugPreferences.pullRequestNumber().takeIf { it.isNotBlank() }?.let { add("AlvoriaPrNumber=$it") }
            }
        }
        val url = buildRepository.alvoriaBaseUrl() + "w/${workspaceId.orZero()}/scribe"
        return if (parameters.isEmpty()) url else url + "?" + parameters.joinToString("&")
    }
}
