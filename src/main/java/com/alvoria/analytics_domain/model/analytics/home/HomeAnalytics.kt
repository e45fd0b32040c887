/*
 * Defines analytics events for a home-page banner being clicked, shown and closed. Each is a data
 * class with a default event name and version 1, and takes a ProductOrigin whose key becomes the
 * single "productOrigin" entry in its properties map. The sealed base returns an empty map for any
 * subclass that does not override properties.
 */
package com.alvoria.analytics_domain.model.analytics.home

import com.alvoria.analytics_domain.model.analytics.TrackableEvent

sealed class HomeAnalytics : TrackableEvent {

    override fun properties(): Map<String, Any> = emptyMap()

    data class HomePageBannerClicked(
        override val name: String = "HomepageBanner Link Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val origin: ProductOrigin,
    ) : HomeAnalytics() {
        override fun properties(): Map<String, Any> =
            mapOf(
                "productOrigin" to origin.key,
            )

        // The shown and closed events reuse this enum from the clicked event, so an origin added
        // here is available to all three; key is the value sent, e.g. SCRIBE yields
        // productOrigin=scribe.
        enum class ProductOrigin(val key: String) {
            SCRIBE("scribe"),
        }
    }

    data class HomePageBannerShown(
        override val name: String = "HomepageBanner Component Load App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val origin: HomePageBannerClicked.ProductOrigin,
    ) : HomeAnalytics() {
        override fun properties(): Map<String, Any> =
            mapOf(
                "productOrigin" to origin.key,
            )
    }

    data class HomePageBannerClosed(
        override val name: String = "HomepageBannerClose Button Click App",
        override val version: Int = 1,
        override val hasError: Boolean = false,
        val origin: HomePageBannerClicked.ProductOrigin,
    ) : HomeAnalytics() {
        override fun properties(): Map<String, Any> =
            mapOf(
                "productOrigin" to origin.key,
            )
    }
}
