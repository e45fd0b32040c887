/*
 * Lists the tutorial kinds and maps each to the walkthrough analytics product it is reported
 * under; NONE maps to no product (null).
 */
package com.alvoria.walkthrough_domain.model

import com.alvoria.analytics_domain.model.analytics.walkthrough.WalkthroughAnalytics

enum class TutorialType {
    SCRIBE, INTRODUCTION, NONE;

    val productOrigin: WalkthroughAnalytics.Product?
        get() = when (this) {
            SCRIBE -> WalkthroughAnalytics.Product.SCRIBE
            INTRODUCTION -> WalkthroughAnalytics.Product.HOMEPAGE
            NONE -> null
        }
}
