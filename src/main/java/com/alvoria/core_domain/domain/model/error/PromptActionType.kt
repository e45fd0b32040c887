/*
 * Classifies a PromptAction through its type field as STANDARD or DESTRUCTIVE.
 */
package com.alvoria.core_domain.domain.model.error

enum class PromptActionType {
    STANDARD,
    DESTRUCTIVE
}
