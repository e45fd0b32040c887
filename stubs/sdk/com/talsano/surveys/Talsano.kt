// Stand-in for the Talsano in-app survey SDK (com.talsano.surveys), which no registry serves.
// Only the members the app calls: Talsano.init/reset/showSurvey, TalsanoEventListener and its two
// events.
package com.talsano.surveys

import android.app.Activity
import android.app.Application
import android.content.Context

/**
 * Entry point of the survey SDK. It keeps its state in a private preferences file of the host
 * app; this stand-in has no survey screens: showSurvey only reports the survey as displayed.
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

    /** Shows the survey [surveyId] over [activity]; the listener hears when it is displayed and completed. */
    fun showSurvey(activity: Activity, surveyId: String, listener: TalsanoEventListener) {
        listener.onSurveyDisplayed(SurveyDisplayedEvent(surveyId))
    }
}

/** Receives survey lifecycle callbacks; both are no-ops unless overridden. */
abstract class TalsanoEventListener {
    open fun onSurveyDisplayed(event: SurveyDisplayedEvent) {}

    open fun onSurveyCompleted(event: SurveyCompletedEvent) {}
}

class SurveyDisplayedEvent(val surveyId: String)

class SurveyCompletedEvent(val surveyId: String)
