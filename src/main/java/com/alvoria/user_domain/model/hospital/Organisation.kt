/*
 * Immutable organisation record holding an ods code and two feature flags.
 */
package com.alvoria.user_domain.model.hospital

data class Organisation(
    val id: String,
    val name: String,
    val ods: String,
    val lockingNumbersEnabled: Boolean,
    val directoryMonitoringEnabled: Boolean,
)
