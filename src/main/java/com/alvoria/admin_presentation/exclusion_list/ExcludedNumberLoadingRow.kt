/*
 * Draws a skeleton placeholder row: a white, padded column holding two full-width gray bars.
 */
package com.alvoria.admin_presentation.exclusion_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
internal fun ExcludedNumberLoadingRow() {
    // Colors come from a composition local, so the bar gray follows the palette supplied by the
    // enclosing theme.
    val colors = LocalAlvoriaColors.current
    // The background comes before the padding, so the white fill also covers the 20 dp inset.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The two 30 dp bars with 15 dp spacing give 75 dp of content, or 115 dp once vertical
        // padding is added.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(30.dp)
                    .background(colors.skeletonViewGray),
        )
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(30.dp)
                    .background(colors.skeletonViewGray),
        )
    }
}
