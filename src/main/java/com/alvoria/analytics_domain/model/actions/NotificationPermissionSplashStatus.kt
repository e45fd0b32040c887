/*
 * Lists the notification permission splash outcomes, each mapped to an integer code.
 */
package com.alvoria.analytics_domain.model.actions

enum class NotificationPermissionSplashStatus(val value: Int) {
    NOT_SEEN(value = 0),
    SKIPPED(value = 1),
    ALLOWED(value = 2);

    companion object {
        /**
         * Unknown or null codes fall back to NOT_SEEN, so both status(5) and status(null) return
         * NOT_SEEN.
         */
        fun status(value: Int?) = entries.find {
            it.value == value
        } ?: NOT_SEEN
    }
}
