/*
 * Display data for one history row: a colored header with title and subtitle, then the entry's
 * name, a type label and its value.
 */
package com.alvoria.directory_monitoring_presentation.modified_number

import androidx.compose.ui.graphics.Color

import com.alvoria.core_domain.domain.navigation.UIText

data class ModifiedNumberRowItem(
    val headerTitle: UIText,
    val headerSubtitle: UIText,
    val headerColor: Color,
    val name: String,
    val type: UIText,
    val valueTitle: UIText,
    val value: String,
)
