package com.alvoria.config_domain.model

/**
 * A supported-version expression from the backend, e.g. ">=5.0.0,<6.0.0".
 */
data class SupportedVersion(
    val version: String,
)
