package com.alvoria.alvoria_web_domain.use_cases

import com.alvoria.alvoria_web_domain.repository.InboxInMemoryCache
import com.alvoria.core_domain.domain.preferences.UserPreferences

class ScribeTutorialLoadedUseCase(
    private val inMemoryCache: InboxInMemoryCache,
    private val userPreferences: UserPreferences,
) {
    /**
     * The tutorial page has shown: it is not asked for again, and the web tutorial counts as seen.
     */
    operator fun invoke() {
        inMemoryCache.cacheShowScribeTutorial(false)
        userPreferences.setHasSeenScribeWebTutorial(true)
    }
}
