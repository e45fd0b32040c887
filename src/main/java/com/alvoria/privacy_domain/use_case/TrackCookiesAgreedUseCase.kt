/*
 * Holds an event tracker and accepts the user's cookie decision as a Boolean.
 */
package com.alvoria.privacy_domain.use_case

import com.alvoria.analytics_domain.repository.EventTracker

class TrackCookiesAgreedUseCase(
    private val eventTracker: EventTracker
) {
    operator fun invoke(agreed: Boolean) {
    }
}
