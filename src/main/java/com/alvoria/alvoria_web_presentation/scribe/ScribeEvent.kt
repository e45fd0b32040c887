/*
 * Lists the scribe screen's events; object cases carry no data, while class cases carry a url,
 * link type, agreement choice or tutorial flag.
 */
package com.alvoria.alvoria_web_presentation.scribe

import com.alvoria.alvoria_web_presentation.scribe.intended_use.ScribeLinkType

sealed class ScribeEvent {
    data object OnReloadWebPage : ScribeEvent()

    data class OnWebPageLoaded(val url: String) : ScribeEvent()

    data object OnWebPageFailedToLoad : ScribeEvent()

    data object OnScreenResumed : ScribeEvent()

    data class OnAgreementLinkClicked(val type: ScribeLinkType) : ScribeEvent()

    data class OnAgreementSelection(val agreed: Boolean) : ScribeEvent()

    data class OnShowTutorial(val fromNav: Boolean) : ScribeEvent()
}
