/*
 * Defines the analytics events for the walkthrough modal as one sealed family of trackable events.
 * Each event has a default name, version 1 and no error. Each builds its property map from the
 * same two inputs. The origin enum becomes three boolean flags, and the product becomes its
 * display key under "pageOrigin".
 */
package com.alvoria.analytics_domain.model.analytics.walkthrough

import com.alvoria.analytics_domain.model.analytics.TrackableEvent

sealed class WalkthroughAnalytics : TrackableEvent {
    /**
     * NONE has no flag of its own, so an event with this origin reports onboarding, fromHeader and
     * settings all as false.
     */
    enum class WalkthroughAnalyticOrigin(val value: Int) {
        ONBOARDING(0),
        HEADER(1),
        SETTINGS(2),
        NONE(3)
    }

    /**
     * The key string is what every event sends as "pageOrigin", not the enum name.
     */
    enum class Product(val key: String) {
        SCRIBE("Scribe"),
        HOMEPAGE("Homepage"),
        SCRIBE_PRACTICE("ScribePractice");
    }

    data class WalkthroughPageViewed(
        override val name: String = "WalkthroughModal Component Load App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val origin: WalkthroughAnalyticOrigin,
        val product: Product,
        val page: Int,
        val step: String? = null
    ) : WalkthroughAnalytics() {
        /**
         * Example: origin HEADER, product SCRIBE and page 2 give pageOrigin "Scribe", onboarding
         * false, fromHeader true, settings false and tutorialPage 2.
         */
        override fun properties(): Map<String, Any> {
            return mapOf(
                "pageOrigin" to product.key,
                "onboarding" to (origin == WalkthroughAnalyticOrigin.ONBOARDING),
                "fromHeader" to (origin == WalkthroughAnalyticOrigin.HEADER),
                "settings" to (origin == WalkthroughAnalyticOrigin.SETTINGS),
                "tutorialPage" to page
            )
        }
    }

    data class StartWalkthroughSelected(
        override val name: String = "WalkthroughModalStart Button Click App ",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val origin: WalkthroughAnalyticOrigin,
        val product: Product
    ) : WalkthroughAnalytics() {
        /**
         * Builds the same origin and product entries as the page-viewed event, but without a
         * tutorialPage entry.
         */
        override fun properties(): Map<String, Any> {
            return mapOf(
                "pageOrigin" to product.key,
                "onboarding" to (origin == WalkthroughAnalyticOrigin.ONBOARDING),
                "fromHeader" to (origin == WalkthroughAnalyticOrigin.HEADER),
                "settings" to (origin == WalkthroughAnalyticOrigin.SETTINGS)
            )
        }
    }

    data class CancelWalkthroughSelected(
        override val name: String = "WalkthroughModalCancel Button Click App  ",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val origin: WalkthroughAnalyticOrigin,
        val product: Product
    ) : WalkthroughAnalytics() {
        /**
         * Produces the same map as the start event, so the two clicks differ only by event name.
         */
        override fun properties(): Map<String, Any> {
            return mapOf(
                "pageOrigin" to product.key,
                "onboarding" to (origin == WalkthroughAnalyticOrigin.ONBOARDING),
                "fromHeader" to (origin == WalkthroughAnalyticOrigin.HEADER),
                "settings" to (origin == WalkthroughAnalyticOrigin.SETTINGS)
            )
        }
    }
}
