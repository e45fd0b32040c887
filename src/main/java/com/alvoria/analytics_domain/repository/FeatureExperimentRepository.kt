/*
 * Contract that maps a feature-experiment request to its result, chosen by the implementation.
 */
package com.alvoria.analytics_domain.repository

import com.alvoria.analytics_domain.model.experiment.FeatureExperimentRequest
import com.alvoria.analytics_domain.model.experiment.FeatureExperimentResult

interface FeatureExperimentRepository {
    fun experimentResult(request: FeatureExperimentRequest): FeatureExperimentResult
}
