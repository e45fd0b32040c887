/*
 * Serves two JavaScript strings synchronously and offers a call to update them.
 */
package com.alvoria.config_domain.repository

interface JavascriptRepository {

    fun patientMessageJavascript(): String
    fun inboxJavascript(): String

    fun updateJavascript()
}
