// Stand-in for the Talsano in-app survey SDK (com.talsano.surveys), which no registry serves.
// Only the members the app calls: Talsano.init/reset, TalsanoEventListener and its two events.
package com.talsano.surveys

import android.app.Application
import android.content.Context

/**
 * Entry point of the survey SDK. It keeps its state in a private preferences file of the host
 * app; this stand-in shows no surveys, so the listener callbacks are never fired by it.
 */
object Talsano {
    private const val PREFS = "talsano_surveys"

    @Volatile
    var application: Application? = null
        private set

    fun init(application: Application) {
        this.application = application
        application.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putLong("initialised_at", System.currentTimeMillis()).apply()
    }

    /** Clears everything the SDK stored for the current respondent. */
    fun reset() {
        application?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)?.edit()?.clear()?.apply()
    }
}

/** Receives survey lifecycle callbacks; both are no-ops unless overridden. */
abstract class TalsanoEventListener {
    open fun onSurveyDisplayed(event: SurveyDisplayedEvent) {}

    open fun onSurveyCompleted(event: SurveyCompletedEvent) {}
}

class SurveyDisplayedEvent(val surveyId: String)

class SurveyCompletedEvent(val surveyId: String)
