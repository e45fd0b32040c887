/*
 * Contract for keeping WebViews under string keys, fetching one, and removing one key or all.
 */
package com.alvoria.core_ui.util

import android.webkit.WebView

interface WebViewCache {

    fun cache(key: String, webView: WebView)

    fun webView(key: String): WebView?

    fun clear(key: String)

    fun clear()
}
