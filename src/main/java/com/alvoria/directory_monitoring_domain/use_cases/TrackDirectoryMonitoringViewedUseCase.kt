package com.alvoria.directory_monitoring_domain.use_cases

import com.alvoria.analytics_domain.repository.EventTracker

class TrackDirectoryMonitoringViewedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Unlike the directory events, monitoring events set immediateExport to true.
     */
    operator fun invoke() =
        eventTracker.track(
            name = "directory-monitoring-viewed",
            acxManagedOnly = true,
            immediateExport = true,
        )
}
