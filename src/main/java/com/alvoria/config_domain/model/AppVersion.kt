package com.alvoria.config_domain.model

/**
 * A parsed app version, e.g. "5.2" gives major 5, minor 2, patch 0.
 */
data class AppVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
)
