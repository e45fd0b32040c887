/*
 * Pairs a displayable requirement message with its current check state, one row per requirement.
 */
package com.alvoria.password_validation_domain.model

import com.alvoria.core_domain.domain.navigation.UIText

data class PasswordRequirement(
    val detail: UIText,
    val state: PasswordRequirementState
)
