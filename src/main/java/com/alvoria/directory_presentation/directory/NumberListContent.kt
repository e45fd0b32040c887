package com.alvoria.directory_presentation.directory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_presentation.HospitalNumberRow

/**
 * Renders a LazyColumn item for each hospital number.
 *
 * Selecting a number clears focus and opens the bottom sheet.
 */
fun LazyListScope.numbersItems(
    numbers: List<HospitalNumber>,
    model: DirectoryViewModel,
    focusManager: FocusManager,
    onSheet: (Boolean) -> Unit
) {
    // Count, keys and rows all read numbers, so they follow the current list. Ids are
    // the item keys and must be unique, or LazyColumn throws. isLast is true only for the
    // final index. A click records the selection, then clears focus and shows the sheet.
    items(
        count = numbers.size,
        key = { index -> numbers[index].id },
        itemContent = { index ->
            val number = numbers[index]
            HospitalNumberRow(
                modifier = Modifier.fillMaxWidth(),
                name = number.name,
                value = number.extension,
                type = number.numberType,
                typeColor = model.color(number.numberType, LocalAlvoriaColors.current),
                fullWidthDivider = index == numbers.size - 1,
                onClick = {
                    model.numberSelected(number)
                    focusManager.clearFocus(force = true)
                    onSheet(true)
                }
            )
        }
    )
}
