/*
 * Keeps an optional inbox URL and a tutorial-display flag, each with a read method and a write
 * method.
 */
package com.alvoria.alvoria_web_domain.repository

interface InboxInMemoryCache {

    fun cachedInboxUrl(): String?

    fun showScribeTutorial(): Boolean

    fun cacheInboxUrl(url: String)

    fun cacheShowScribeTutorial(display: Boolean)
}
