package com.alvoria.core_domain.domain.util

/**
 * Unit system used when showing distances.
 */
enum class DistanceLocale {
    METRIC, IMPERIAL
}
