/*
 * Groups the eight use cases the GP messaging flow uses (URL, script, logout, and walkthrough
 * showing, seen-marking and tracking) so they travel as one value.
 */
package com.alvoria.alvoria_web_domain.use_cases

data class MessageGpUseCases(
    val url: MessageGpUrlUseCase,
    val javascript: MessageGpJavascriptUseCase,
    val logout: LogoutUseCase,
    val showMessageGpWalkthrough: ShowMessageGpWalkthroughUseCase,
    val seenMessageGpWalkthrough: MessageGpWalkthroughSeenUseCase,
    val trackWalkthroughClosed: TrackGpWalkthroughClosedUseCase,
    val trackWalkthroughFinished: TrackGpWalkthroughFinishedUseCase,
    val trackWalkthroughOpened: TrackGpWalkthroughOpenedUseCase,
)
