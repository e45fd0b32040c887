package com.alvoria.analytics_domain.model.experiment

/**
 * A feature experiment that allows you to control activation via feature flags
 *
 * @see [isVariant]
 * @see [FeatureExperimentResult]
 */
interface FeatureExperiment {
    val experimentKey: String
    /**
     * Flag key used for lookup. The other experiments list this same key as mutually exclusive.
     */
    val flagKey: String

    /**
     * The flag keys of all the experiments that are mutually exclusive with this one.
     */
    fun mutuallyExclusiveExperiments(): List<String>
    /**
     * Implementations match lowercase names such as "home", and any name they do not know gives
     * false.
     */
    fun isVariant(variantName: String): Boolean
}
