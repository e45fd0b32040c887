package com.alvoria.core_ui.model.selection_list

import androidx.compose.ui.graphics.Color

/**
 * One row of a SelectionList: an optional colour dot, its text, and the key handed back on select.
 */
data class SelectionListItem(
    val colour: Color?,
    val text: String,
    val key: Int,
)
