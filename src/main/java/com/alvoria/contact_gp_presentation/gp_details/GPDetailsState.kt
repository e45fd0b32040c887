/*
 * Immutable snapshot of the details screen's content; its defaults describe a non-loading screen
 * with empty text fields, messaging allowed and no availability label or prompt.
 */
package com.alvoria.contact_gp_presentation.gp_details

import androidx.compose.ui.graphics.Color
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText

data class GPDetailsState(
    val isLoading: Boolean = false,
    val title: String = "",
    val privateNumber: String = "",
    val publicNumber: String = "",
    val odsCode: String = "",
    val website: String = "",
    val address: String = "",
    val canMessage: Boolean = true,
    val availability: UIText? = null,
    val availabilityContainerColor: Color = Color.Transparent,
    val availabilityTextColor: Color = Color.Black,
    val numberSelections: List<String> = emptyList(),
    val messageGpPrompt : PromptData? = null
)
