/*
 * Shows a full-width white list of selectable rows under an optional heading. The caller owns the
 * selection: each item's key is compared with selectedTag to mark rows, and a tap only reports
 * that key through onSelect, so the mark moves only once the caller recomposes with a new
 * selectedTag.
 */
package com.alvoria.core_ui.components.modal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.model.selection_list.SelectionListItem
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * Holds no state of its own, so tapping a row changes nothing on screen until the caller passes
 * back a new selectedTag.
 */
@Composable
fun SelectionList(
    title: String,
    items: List<SelectionListItem>,
    selectedTag: Int,
    onSelect: (Int) -> Unit
) {
    val colors = LocalAlvoriaColors.current
    // The background comes before both paddings, so white also fills the navigation bar inset and
    // the extra bottom padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .navigationBarsPadding()
            .padding(
                bottom = LocalDimens.current.buttonMinimumBottomPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The heading is only shown when a title is given
        if (title.isNotEmpty()) {
            Text(
                modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 30.dp),
                text = title,
                color = colors.primaryTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Skipped along with the heading, so without a title the first row sits at the top
            // edge.
            Spacer(modifier = Modifier.height(20.dp))
        }

        // Rows follow list order, and every row, including the last, gets a divider; an empty list
        // leaves only the heading, or nothing.
        items.forEach {
            // A row is marked selected when its key equals selectedTag. No row is marked if none
            // matches, and every row sharing that key is marked. onSelect receives the key, not
            // the row's position.
            SelectionListRow(
                title = it.text,
                colour = it.colour,
                showDivider = true,
                selected = it.key == selectedTag,
                onClick = { onSelect(it.key) }
            )
        }
    }
}
