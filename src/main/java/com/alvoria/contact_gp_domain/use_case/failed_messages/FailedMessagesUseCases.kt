/*
 * Bundles the two failed-messages analytics trackers, screen view and retry.
 */
package com.alvoria.contact_gp_domain.use_case.failed_messages

data class FailedMessagesUseCases(
    val trackScreenViewed: TrackFailedMessagesViewedUseCase,
    val trackRetry: TrackFailedMessageRetriedUseCase
)
