/*
 * Routes log text by BuildRepository.isReleaseVersion(). Release builds record exceptions in
 * Crashlytics and drop dev messages, and other builds write both to Logcat at debug level.
 */
package com.alvoria.core_domain.domain.repository

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

class LoggerImpl(private val buildRepository: BuildRepository) : Logger {

    override fun exception(log: String) {
        // Blank text is dropped in every build.
        if (log.isBlank()) return
        if (buildRepository.isReleaseVersion()) {
            Firebase.crashlytics.recordException(Exception(log))
        } else {
            Log.d("Exception", log)
        }
    }

    override fun dev(tag: String, log: String) {
        if (buildRepository.isReleaseVersion()) return
        Log.d(tag, log)
    }

}
