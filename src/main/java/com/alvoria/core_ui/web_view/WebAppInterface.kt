/*
 * Lets JavaScript in a WebView read the client type through an exposed method.
 */
package com.alvoria.core_ui.web_view

import android.content.Context
import android.webkit.JavascriptInterface

class WebAppInterface(
    private val context: Context
) {

    @JavascriptInterface
    fun getClientType(): String = "Android"
}
