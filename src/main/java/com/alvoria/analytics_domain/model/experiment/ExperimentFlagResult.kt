package com.alvoria.analytics_domain.model.experiment

/**
 * Whether a feature flag is active, and which variant it resolved to
 */
data class ExperimentFlagResult(
    val isActive: Boolean,
    val variant: String
) {
    companion object {
        /**
         * Shared result for a flag that is not active.
         */
        val inactive = ExperimentFlagResult(
            isActive = false,
            variant = ""
        )
    }
}
