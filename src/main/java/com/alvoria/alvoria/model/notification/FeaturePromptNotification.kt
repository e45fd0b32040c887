/*
 * Feature-prompt event that round-trips through a Bundle. The Bundle constructor reads the feature
 * key back into a FeaturePromptType, falling back to UNKNOWN when the value is missing or unknown.
 */
package com.alvoria.alvoria.model.notification

import android.os.Bundle
import androidx.core.os.bundleOf

data class FeaturePromptNotification(val featureType: FeaturePromptType) {
    constructor(bundle: Bundle) : this(
        FeaturePromptType.type(bundle.getString(FEATURE)),
    )

    fun bundle(): Bundle =
        bundleOf(
            "event_name" to EVENT_NAME,
            FEATURE to featureType.value,
        )

    companion object {
        const val EVENT_NAME = "feature_prompt_notification"
        const val FEATURE = "feature"
    }
}
