/*
 * Forwards one constant-named NamedEvent to the injected EventTracker per invoke call and returns
 * the tracker's result without inspecting it.
 */
package com.alvoria.directory_monitoring_domain.use_cases

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker

class TrackDirectoryMonitoringViewedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Sends a fixed event with no properties.
     */
    operator fun invoke() =
        eventTracker.track(NamedEvent("directory-monitoring-viewed"))
}
