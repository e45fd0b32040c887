/*
 * Holds one joinable workspace entry: a localisable user count plus flags marking recommended or
 * example entries.
 */
package com.alvoria.alvoria_onboarding_domain.model

import com.alvoria.core_domain.domain.navigation.UIText

data class JoinWorkspaceItem(
    val id: Long,
    val name: String,
    val isRecommended: Boolean,
    val userCount: UIText,
    val description: String,
    val isExample: Boolean
)
