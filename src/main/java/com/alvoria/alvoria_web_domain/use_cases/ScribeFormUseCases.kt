package com.alvoria.alvoria_web_domain.use_cases

/**
 * Analytics for the Scribe interest form.
 */
data class ScribeFormUseCases(
    val trackFormSubmitted: TrackScribeFormCompletedUseCase,
    val trackDuration: TrackScribeFormDurationUseCase,
)
