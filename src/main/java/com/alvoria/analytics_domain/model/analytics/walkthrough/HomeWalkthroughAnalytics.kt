/*
 * Defines analytics events for the home walkthrough modal and the scribe practice prompt. Each
 * event turns its fields into a flat property map through properties(). The two viewed events
 * share one event name and the two click events share another, so the pageOrigin value taken from
 * WalkthroughAnalytics.Product is what tells home apart from scribe practice. The nested enums
 * supply the string keys stored for the step and the selected option.
 */
package com.alvoria.analytics_domain.model.analytics.walkthrough

import com.alvoria.analytics_domain.model.analytics.TrackableEvent

/**
 * Walkthrough analytics.
 */
sealed class HomeWalkthroughAnalytics : TrackableEvent {
    data class WalkthroughViewed(
        override val name: String = "WalkthroughModal Component Load App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val origin: WalkthroughAnalytics.WalkthroughAnalyticOrigin,
        val step: HomeWalkthroughStep,
    ) : WalkthroughAnalytics() {

        /**
         * Origin is spread into three boolean flags, at most one of which is true; for example,
         * origin HEADER gives onboarding false, fromHeader true and settings false.
         */
        override fun properties(): Map<String, Any> = mapOf(
            "pageOrigin" to WalkthroughAnalytics.Product.HOMEPAGE.key,
            "onboarding" to (origin == WalkthroughAnalytics.WalkthroughAnalyticOrigin.ONBOARDING),
            "fromHeader" to (origin == WalkthroughAnalytics.WalkthroughAnalyticOrigin.HEADER),
            "settings" to (origin == WalkthroughAnalytics.WalkthroughAnalyticOrigin.SETTINGS),
            "step" to step.key
        )
    }

    /**
     * Unlike WalkthroughViewed, onboarding is passed in directly rather than derived from an
     * origin, and no step is recorded.
     */
    data class WalkthroughButtonClicked(
        override val name: String = "WalkthroughModal Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val option: WalkthroughOption,
        val onboarding: Boolean
    ) : WalkthroughAnalytics() {

        override fun properties(): Map<String, Any> = mapOf(
            "pageOrigin" to WalkthroughAnalytics.Product.HOMEPAGE.key,
            "onboarding" to onboarding,
            "optionSelected" to option.key
        )
    }

    /**
     * Shares its event name with WalkthroughViewed, so only the SCRIBE_PRACTICE pageOrigin
     * separates the two.
     */
    data class ScribePromptViewed(
        override val name: String = "WalkthroughModal Component Load App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val onboarding: Boolean
    ) : WalkthroughAnalytics() {

        override fun properties(): Map<String, Any> = mapOf(
            "pageOrigin" to WalkthroughAnalytics.Product.SCRIBE_PRACTICE.key,
            "onboarding" to onboarding
        )
    }

    data class ScribePromptButtonClicked(
        override val name: String = "WalkthroughModal Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val option: WalkthroughOption,
        val onboarding: Boolean
    ) : WalkthroughAnalytics() {

        override fun properties(): Map<String, Any> = mapOf(
            "pageOrigin" to WalkthroughAnalytics.Product.SCRIBE_PRACTICE.key,
            "onboarding" to onboarding,
            "optionSelected" to option.key
        )
    }

    /**
     * The key string, not the constant name, is what properties() stores as the step value.
     */
    enum class HomeWalkthroughStep(val key: String) {
        Start("Start"),
        Workspace("Workspace"),
        Scribe("Scribe"),
        Inbox("Inbox"),
        Directory("Directory")
    }

    /**
     * Keys differ in case from the constant names, so CANCEL is recorded as "Cancel".
     */
    enum class WalkthroughOption(val key: String) {
        START("Start"),
        CANCEL("Cancel"),
        CLOSE("Close")
    }
}
