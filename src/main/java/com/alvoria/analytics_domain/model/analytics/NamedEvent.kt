package com.alvoria.analytics_domain.model.analytics

/**
 * An event known only by its name and properties, for the callers that track an event by name
 * rather than through one of the Analytic classes.
 */
data class NamedEvent(
    override val name: String,
    val values: Map<String, Any> = emptyMap(),
    override val hasError: Boolean = false,
    override val version: Int = 1,
) : TrackableEvent {
    override fun properties(): Map<String, Any> = values
}
