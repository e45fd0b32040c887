package com.alvoria.alvoria_web_presentation.navigation

import kotlinx.serialization.Serializable

/**
 * An inbox attachment; url is URL-encoded, so it travels as one route argument.
 */
@Serializable
data class AlvoriaWebInboxAttachmentRoute(val url: String)
