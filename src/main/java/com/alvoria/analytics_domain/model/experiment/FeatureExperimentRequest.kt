/*
 * Wraps an experiment to evaluate; checkAlreadyStarted defaults to false.
 */
package com.alvoria.analytics_domain.model.experiment

data class FeatureExperimentRequest(
    val experiment: FeatureExperiment,
    val checkAlreadyStarted: Boolean = false
)
