/*
 * Contract for an analytics event: its name, error flag, version and property map.
 */
package com.alvoria.analytics_domain.model.analytics

interface TrackableEvent {
    val name: String
    val hasError: Boolean
    val version: Int

    fun properties(): Map<String, Any>
}
