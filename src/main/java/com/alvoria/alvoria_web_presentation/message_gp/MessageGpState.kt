/*
 * Immutable screen state; isLoading stays true until the cookie callback clears it.
 */
package com.alvoria.alvoria_web_presentation.message_gp

internal data class MessageGpState(
    val isLoading: Boolean = true,
    val url: String,
    val domain: String,
    val javascript: String,
    val walkthrough: MessageGpWalkthroughData?
)
