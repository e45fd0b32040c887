/*
 * Wraps one workspace ID, a Long, for Scribe deep links.
 */
package com.alvoria.alvoria.model

data class ScribeDeepLinkData(val workspaceId: Long)
