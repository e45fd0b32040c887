/*
 * Names each push type by its wire string. type() matches case-sensitively, so "featureprompt" or
 * null yields UNKNOWN. eventName and trackKey both return that same string.
 */
package com.alvoria.alvoria.model.notification

enum class PushNotificationType(val type: String) {
    UNKNOWN("Unknown"),
    FEATURE_PROMPT("FeaturePrompt"),
    UNREAD_MESSAGES("UnreadMessagesLocal"),
    ;

    val eventName: String get() = type
    val trackKey: String get() = type

    companion object {
        fun type(value: String?): PushNotificationType {
            return PushNotificationType.entries.firstOrNull { it.type == value } ?: UNKNOWN
        }
    }
}
