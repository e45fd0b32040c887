/*
 * Fetches two JavaScript snippets in the background, caches each one in SystemPreferences only
 * when it arrives successfully and is not blank, and returns them with built-in fallbacks.
 * updateJavascript returns at once, and the getters only read preferences. Until a fetch succeeds,
 * the getters return the constants. The patient script always comes after the inbox script, joined
 * by a newline.
 */
package com.alvoria.config_data.repository

import com.alvoria.config_domain.repository.JavascriptRepository
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_networking.endpoints.SitesApi
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class JavascriptRepositoryImpl(
    private val systemPreferences: SystemPreferences,
    private val javascriptApi: SitesApi,
) : JavascriptRepository {

    override fun updateJavascript() {
        // This is fire-and-forget on GlobalScope: no lifecycle owns the job, and callers never see
        // its outcome.
        GlobalScope.launch(Dispatchers.Default) {
            update()
        }
    }

    private suspend fun update() {
        // Each request has its own try block, so a failed inbox fetch still lets the patient fetch
        // run. Any exception leaves the cached value unchanged.
        try {
            val inboxJavascriptResponse =
                javascriptApi.webViewJavascript()
            try {
                val inboxJavascript =
                    inboxJavascriptResponse.body()?.source()?.readString(Charset.defaultCharset()) ?: ""

                // Both conditions must hold, so an error response or empty body never overwrites a
                // cached script.
                if (inboxJavascriptResponse.isSuccessful && inboxJavascript.isNotBlank()) {
                    systemPreferences.saveInboxJavascript(inboxJavascript)
                }
            } catch (e: Exception) {
                // ignore - we just wont update
            }
        } catch (exception: Exception) {
            // ignore - we just wont update
        }

        try {
            val patientMessageJavascriptResponse =
                javascriptApi.patientMessagingJavascript()

            val patientMessageJavascript = patientMessageJavascriptResponse.body()?.source()
                ?.readString(Charset.defaultCharset()) ?: ""

            if (patientMessageJavascriptResponse.isSuccessful && patientMessageJavascript.isNotBlank()) {
                systemPreferences.savePatientMessageJavascript(patientMessageJavascript)
            }
        } catch (exception: Exception) {
            // ignore - we just wont update
        }
    }

    override fun inboxJavascript(): String {
        val inboxJavascript = systemPreferences.inboxJavascript()

        if (inboxJavascript.isNullOrBlank()) {
            return WEB_VIEW_JAVASCRIPT
        }

        return inboxJavascript
    }

    override fun patientMessageJavascript(): String {
        val patientMessageJavascript = systemPreferences.patientMessageJavascript()

        if (patientMessageJavascript.isNullOrBlank()) {
            // The fallback calls appendStyle, which WEB_VIEW_JAVASCRIPT defines. That is why the
            // inbox script is prepended.
            return inboxJavascript() + "\n" + PATIENT_WEB_VIEW_ADDITIONAL_JAVASCRIPT
        }

        return inboxJavascript() + "\n" + patientMessageJavascript
    }
}
