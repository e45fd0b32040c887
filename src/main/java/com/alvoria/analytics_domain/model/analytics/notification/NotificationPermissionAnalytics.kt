/*
 * Defines the notification-permission analytics events as a sealed hierarchy of TrackableEvent
 * values, so a `when` over them can be exhaustive. Each event fixes its own default name, version
 * 1 and hasError false, and builds its payload through properties(). Six events carry a PageOrigin
 * and report its key under "pageOrigin". NotificationPermissionsChanged carries no origin and
 * reports only the enabled flag.
 */
package com.alvoria.analytics_domain.model.analytics.notification

import com.alvoria.analytics_domain.model.analytics.TrackableEvent

sealed class NotificationPermissionAnalytics : TrackableEvent {
    /**
     * Fallback payload for a subclass that does not override it; every event declared here
     * overrides it.
     */
    override fun properties(): Map<String, Any> = mapOf()

    /**
     * The name, version and hasError defaults can be replaced per instance, but origin has no
     * default and must be supplied.
     */
    data class PrePermissionViewed(
        override val name: String = "PushNotificationOptInStart Page View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val origin: PageOrigin,
    ) : NotificationPermissionAnalytics() {

        // The display key is sent, not the enum constant name, so PageOrigin.HOME is reported as
        // "Home".
        override fun properties(): Map<String, Any> = mapOf(
            "pageOrigin" to origin.key
        )
    }

    data class PrePermissionDeclined(
        override val name: String = "PushNotificationCancel Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val origin: PageOrigin,
    ) : NotificationPermissionAnalytics() {

        override fun properties(): Map<String, Any> = mapOf(
            "pageOrigin" to origin.key
        )
    }

    data class PrePermissionAccepted(
        override val name: String = "PushNotificationAcceptStart Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val origin: PageOrigin,
    ) : NotificationPermissionAnalytics() {

        override fun properties(): Map<String, Any> = mapOf(
            "pageOrigin" to origin.key
        )
    }

    data class SystemAlertViewed(
        override val name: String = "PushNotificationOptInConfirm Component View App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val origin: PageOrigin,
    ) : NotificationPermissionAnalytics() {

        override fun properties(): Map<String, Any> = mapOf(
            "pageOrigin" to origin.key
        )
    }

    data class SystemAlertDeclined(
        override val name: String = "PushNotificationDecline Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val origin: PageOrigin,
    ) : NotificationPermissionAnalytics() {

        override fun properties(): Map<String, Any> = mapOf(
            "pageOrigin" to origin.key
        )
    }

    data class SystemAlertAccepted(
        override val name: String = "PushNotificationAcceptConfirm Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val origin: PageOrigin,
    ) : NotificationPermissionAnalytics() {

        override fun properties(): Map<String, Any> = mapOf(
            "pageOrigin" to origin.key
        )
    }

    /**
     * The event name does not state whether permission was granted; only the isEnabled property
     * carries that.
     */
    data class NotificationPermissionsChanged(
        override val name: String = "PushNotificationSetting Update App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val isEnabled: Boolean,
    ) : NotificationPermissionAnalytics() {

        /**
         * The flag is sent as a Boolean rather than a String, which the Map<String, Any> type
         * allows.
         */
        override fun properties(): Map<String, Any> = mapOf(
            "isEnabled" to isEnabled
        )
    }

    /**
     * Renaming a constant leaves reported data unchanged, but changing a key string changes the
     * "pageOrigin" value sent.
     */
    enum class PageOrigin(val key: String) {
        ONBOARDING("Onboarding"),
        HOME("Home"),
        DIRECTORY("Directory"),
        SETTINGS("Settings")
    }
}
