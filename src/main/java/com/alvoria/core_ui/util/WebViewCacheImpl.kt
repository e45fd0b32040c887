/*
 * Holds WebView instances in an in-memory map under string keys for later reuse; clearing
 * everything destroys each view on the main dispatcher before emptying the map.
 */
package com.alvoria.core_ui.util

import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WebViewCacheImpl : WebViewCache {

    private val cache = mutableMapOf<String, WebView>()

    override fun cache(key: String, webView: WebView) {
        cache[key] = webView
    }

    override fun webView(key: String): WebView? {
        return cache[key]
    }

    override fun clear() {
        // WebViews must be destroyed on the main thread
        GlobalScope.launch(Dispatchers.Main) {
            cache.forEach { (_, webView) ->
                webView.destroy()
            }
            cache.clear()
        }
    }

    /**
     * An absent key is ignored: destroy is skipped and remove does nothing.
     */
    override fun clear(key: String) {
        cache[key]?.destroy()
        cache.remove(key)
    }
}
