/*
 * Sends a directory monitoring edit event through the injected EventTracker with two properties
 * taken from the inputs: the modification's value and the number type's trackKey.
 */
package com.alvoria.directory_monitoring_domain.use_cases

import com.alvoria.analytics_domain.model.analytics.NamedEvent
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.number_domain.model.HospitalNumberType
import com.alvoria.number_domain.model.NumberModificationType

class TrackEditModificationUseCase(
    private val eventTracker: EventTracker,
) {
    /**
     * Builds a fresh two-entry property map on each call, and nothing is kept between calls.
     */
    operator fun invoke(
        modification: NumberModificationType,
        numberType: HospitalNumberType,
    ) = eventTracker.track(NamedEvent("directory-monitoring-change-edited", mapOf(
                "directory-monitoring-action" to modification.value,
                "number type" to numberType.trackKey,
            )))
}
