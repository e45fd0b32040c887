package com.alvoria.analytics_domain.model.analytics.scribe

import com.alvoria.analytics_domain.model.analytics.TrackableEvent

sealed class RegisterScribeInterestAnalytics : TrackableEvent {
    /**
     * Subclasses send no properties unless they override this, so FormSubmitted is tracked with an
     * empty map.
     */
    override fun properties(): Map<String, Any> = emptyMap()

    /**
     * Event triggered when the scribe interest form is submitted.
     *
     * @param name The event name.
     * @param version The version of the event.
     * @param hasError Flag indicating if the event encountered an error.
     */
    data class FormSubmitted(
        override val name: String = "ScribeFormSubmit Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
    ) : RegisterScribeInterestAnalytics()

    /**
     * Event capturing the time spent in the scribe interest form.
     *
     * @param name The event name.
     * @param version The version of the event.
     * @param hasError Flag indicating if the event encountered an error.
     * @param timeInSeconds The duration spent in the form in seconds.
     */
    data class TimeSpendInForm(
        override val name: String = "ScribeFormTimeSpent Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val timeInSeconds: Int,
    ) : RegisterScribeInterestAnalytics() {
        // Reported under the key duration, still in whole seconds; callers convert first, e.g. a
        // minute and a half is 90.
        override fun properties(): Map<String, Any> = mapOf("duration" to timeInSeconds)
    }
}
