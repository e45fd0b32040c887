/*
 * Renders a full-width white panel with an optional title block followed by one tappable row per
 * option, each drawn by ActionSheetRow. Theme colours and the Android context are read once at the
 * top and shared by every row. The context is needed to turn each option's text into a string, and
 * each row's colour comes from the option's type. Tapping a row hands that same option object back
 * through onSelect, and the sheet keeps no state of its own.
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun ActionSheet(
    title: String,
    subtitle: String = "",
    options: List<ActionSheetOption>,
    onSelect: (option: ActionSheetOption) -> Unit
) {
    val colors = LocalAlvoriaColors.current
    // Used only to resolve each option's text via asString(context) when the rows are built.
    val context = LocalContext.current

    // Text colour for an option row, based on its type
    fun color(type: ActionSheetOptionType): Color {
        return when (type) {
            ActionSheetOptionType.STANDARD -> colors.actionSheetStandardTextColor
            ActionSheetOptionType.DESTRUCTIVE -> colors.actionSheetDestructiveTextColor
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .navigationBarsPadding()
            .padding(bottom = LocalDimens.current.buttonMinimumBottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A blank title, meaning empty or whitespace only, drops the whole header: the subtitle
        // and the 20dp gap are skipped even if a subtitle is given.
        if (title.isNotBlank()) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 20.dp, top = 30.dp, end = 20.dp),
                color = colors.primaryTextColor,
                fontSize = 15.sp
            )
            if (subtitle.isNotBlank()) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    color = colors.subtitle,
                    fontSize = 13.sp
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
        // Rows keep list order and each one gets a divider, the last included; an empty list
        // leaves only the header.
        options.forEach { option ->
            ActionSheetRow(
                value = option.text.asString(context),
                textColor = color(option.type),
                showDivider = true,
                onClick = { onSelect(option) }
            )
        }
    }
}
