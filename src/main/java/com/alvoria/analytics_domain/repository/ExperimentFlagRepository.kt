/*
 * Contract for loading experiment flags, reading a flag's active variant, and logging them.
 */
package com.alvoria.analytics_domain.repository

import com.alvoria.analytics_domain.model.experiment.ExperimentFlagResult

interface ExperimentFlagRepository {
    fun loadFlags()
    fun activeVariant(featureFlagKey: String): ExperimentFlagResult
    fun logFlags()
}
