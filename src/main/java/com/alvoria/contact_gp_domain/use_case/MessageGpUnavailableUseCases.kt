/*
 * Bundles the practice and sender unavailable trackers into a single injectable value.
 */
package com.alvoria.contact_gp_domain.use_case

data class MessageGpUnavailableUseCases(
    val trackPractice: TrackMessageGpUnavailableOnPracticeUseCase,
    val trackSender: TrackMessageGpUnavailableOnSenderUseCase,
)
