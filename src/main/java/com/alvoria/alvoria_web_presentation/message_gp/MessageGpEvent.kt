/*
 * UI events the screen sends to MessageGpViewModel.onEvent: web navigation, outside links, and the
 * walkthrough's open, close and finish actions.
 */
package com.alvoria.alvoria_web_presentation.message_gp

internal sealed class MessageGpEvent {
    data class OnWebHistoryUpdated(val url: String) : MessageGpEvent()
    data class OnExternalLinkSelected(val url: String) : MessageGpEvent()
    data object OnInfoButtonPressed : MessageGpEvent()
    data object OnCloseWalkthrough : MessageGpEvent()
    data object OnWalkthroughFinished : MessageGpEvent()
}
