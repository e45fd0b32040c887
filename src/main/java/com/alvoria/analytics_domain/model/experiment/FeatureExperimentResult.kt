package com.alvoria.analytics_domain.model.experiment

/**
 * The result of a [FeatureExperiment] can be used to write code for given experiments.
 *
 * ```
 * if(result.isCurrentVariant) ...
 * ```
 */
data class FeatureExperimentResult(
    val canActivateExperiment: Boolean,
    val experimentName: String,
    val variantName: String,
    val isCurrentVariant: Boolean
) {
    companion object {
        /**
         * Shared result for an experiment that cannot activate. isCurrentVariant is false, so code
         * guarded on it never runs.
         */
        val inactive = FeatureExperimentResult(
            canActivateExperiment = false,
            experimentName = "",
            variantName = "",
            isCurrentVariant = false
        )
    }
}
