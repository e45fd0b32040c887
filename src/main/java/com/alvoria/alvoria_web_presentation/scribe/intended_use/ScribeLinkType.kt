package com.alvoria.alvoria_web_presentation.scribe.intended_use

/**
 * Enum representing different types of links available in the Scribe intended use view
 */
enum class ScribeLinkType {
    /**
     * Each constant names one link the Scribe intended use view offers.
     */
    LEARN_MORE,
    GOVERNANCE,
    TERMS,
    DISCLAIMER,
    DATA_PROCESSING
}
