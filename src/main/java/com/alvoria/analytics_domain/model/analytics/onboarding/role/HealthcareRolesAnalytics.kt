/*
 * Models the view event for the healthcare role selection screen as a TrackableEvent, with a
 * default name and version and an onboarding flag the caller must supply.
 */
package com.alvoria.analytics_domain.model.analytics.onboarding.role

import com.alvoria.analytics_domain.model.analytics.TrackableEvent

sealed class HealthcareRolesAnalytics : TrackableEvent {

    data class HealthcareRoleSelectPageViewed(
        override val name: String = "AccountUserRoleSetUp Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val onboarding: Boolean,
    ) : HealthcareRolesAnalytics() {
        /**
         * Reports only the onboarding flag; name, version and hasError stay as fields and are not
         * put into this map.
         */
        override fun properties(): Map<String, Any> {
            return mapOf("onboarding" to onboarding)
        }
    }
}
