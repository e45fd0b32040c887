/*
 * Contract for tracking analytics events, identifying or resetting the user, and recording
 * experiment variants.
 */
package com.alvoria.analytics_domain.repository

import com.alvoria.analytics_domain.model.analytics.TrackableEvent

interface EventTracker {
    fun track(analytic: TrackableEvent)
    fun identify()
    fun reset()
    fun trackExperiment(experiment: String, variant: String)
    fun mixpanelId(): String?
}
