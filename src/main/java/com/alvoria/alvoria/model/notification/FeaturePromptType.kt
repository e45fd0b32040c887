/*
 * Maps a feature string to a prompt type by exact match, for example "Scribe" to SCRIBE. Any other
 * value, and null, gives UNKNOWN.
 */
package com.alvoria.alvoria.model.notification

enum class FeaturePromptType(val value: String) {
    UNKNOWN(value = ""),
    SCRIBE(value = "Scribe"),
    ;

    companion object {
        fun type(value: String?): FeaturePromptType {
            return FeaturePromptType
                .entries
                .firstOrNull { it.value == value }
                ?: UNKNOWN
        }
    }
}
