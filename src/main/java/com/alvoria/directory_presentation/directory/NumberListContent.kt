package com.alvoria.directory_presentation.directory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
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
class NumberListContent(
    private val numbers: State<List<HospitalNumber>>,
    private val viewModel: DirectoryViewModel,
    private val focusManager: FocusManager,
    private val isBottomSheetActive: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Count, keys and rows all read numbers.value, so they follow the current list. Ids are
        // the item keys and must be unique, or LazyColumn throws. isLast is true only for the
        // final index. A click records the selection, then clears focus and shows the sheet.
        lazyColumn.items(
            count = numbers.value.size,
            key = { index -> numbers.value[index].id },
            itemContent = { index ->
                val number = numbers.value[index]
                HospitalNumberRow(
                    modifier = Modifier.fillMaxWidth(),
                    name = number.name,
                    detail = number.extension,
                    type = number.numberType,
                    color = viewModel.color(number.numberType, LocalAlvoriaColors.current),
                    isLast = index == numbers.value.size - 1,
                    onClick = {
                        viewModel.numberSelected(number)
                        focusManager.clearFocus(force = true)
                        isBottomSheetActive.value = true
                    }
                )
            }
        )
    }
}
