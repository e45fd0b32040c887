/*
 * Builds a NamedEvent from a modification type and a number type and passes it to the injected
 * EventTracker, returning the tracker's result. Its property keys and values match those of
 * TrackEditModificationUseCase exactly, so the two events differ only by event name.
 */
package com.alvoria.directory_monitoring_domain.use_cases

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.model.NumberModificationType

class TrackModificationHistoryViewedUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Sends the modification's value and the number type's trackKey under a space-separated key.
     */
    operator fun invoke(
        modification: NumberModificationType,
        numberType: HospitalNumberType,
    ) = eventTracker.track(NamedEvent("directory-monitoring-view-details", mapOf(
                "directory-monitoring-action" to modification.value,
                "number type" to numberType.trackKey,
            )))
}
