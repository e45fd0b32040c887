/*
 * Records an analytics event when a GP directory entry's details are viewed, keyed by the
 * practice's ODS code.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker

class TrackGpDetailsScreenViewedUseCase(private val eventTracker: EventTracker) {
    operator fun invoke(odsCode: String) {
        eventTracker.track(
            Analytic.DirectoryEntryDetailsViewed(
                odsCode = odsCode,
                directoryType = Analytic.DirectoryViewed.DirectoryType.GP,
            ),
        )
    }
}
