/*
 * Keeps a one-shot inbox URL and a scribe tutorial flag in memory.
 */
package com.alvoria.alvoria_web_data.repository

import com.alvoria.alvoria_web_domain.repository.InboxInMemoryCache

/** Simple CachedInboxUrl manager. Will be injected as singleton, and dies with process death. */
class InboxInMemoryCacheImpl : InboxInMemoryCache {
    private var cachedUrl: String? = null
    private var showScribeTutorial: Boolean = false

    override fun cacheInboxUrl(url: String) {
        cachedUrl = url
    }

    /**
     * The URL is cleared on read and so is returned only once; later reads give null until
     * cacheInboxUrl runs again. The tutorial flag is never cleared by reading.
     */
    override fun cachedInboxUrl(): String? {
        val retVal = cachedUrl
        cachedUrl = null
        return retVal
    }

    override fun cacheShowScribeTutorial(show: Boolean) {
        showScribeTutorial = show
    }

    override fun showScribeTutorial(): Boolean = showScribeTutorial
}
