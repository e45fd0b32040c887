package com.alvoria.alvoria_web_domain.use_cases

/**
 * Bundles the message-patient use cases so the view model takes one dependency.
 */
data class PatientMessageUseCases(
    val url: PatientMessageUrlUseCase,
    val javascript: PatientMessageJavascriptUseCase,
    val logout: LogoutUseCase,
    val showWalkthrough: ShowMessagePatientWalkthroughUseCase,
    val seenMessagePatientWalkthrough: MessagePatientWalkthroughSeenUseCase,
    val trackWalkthroughClosed: TrackPatientWalkthroughClosedUseCase,
    val trackWalkthroughFinished: TrackPatientWalkthroughFinishedUseCase,
    val trackWalkthroughOpened: TrackPatientWalkthroughOpenedUseCase,
)
