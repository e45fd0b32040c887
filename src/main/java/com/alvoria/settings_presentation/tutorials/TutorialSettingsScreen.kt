/*
 * Draws the tutorials settings page: a full-size column holding a header and, below it, a
 * scrolling list of rows taken from the view model's state. The header's back action calls
 * onNavigateUp. Each row shows its item's resolved title and icon. Tapping a row passes that
 * item's tutorial type to onTutorialSelected, so the caller decides where to navigate.
 */
package com.alvoria.settings_presentation.tutorials

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.settings_presentation.R
import com.alvoria.settings_presentation.settings.SettingRow
import com.alvoria.walkthrough_domain.model.TutorialType

@Composable
fun TutorialSettingsScreen(
    viewModel: TutorialSettingsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onTutorialSelected: (TutorialType) -> Unit,
) {
    // The getter reads a Compose MutableState in the view model, so a new state object recomposes
    // this screen.
    val state = viewModel.state
    val context = LocalContext.current
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(LocalAlvoriaColors.current.secondaryPageBackground),
    ) {
        // Only the top inset from paddingValues is used, and it goes to the header; the other
        // sides are not applied here.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.tutorials),
            action = PageHeaderAction.Back(onClick = onNavigateUp),
        )

        // weight(1f) lets the list take the height left under the header, so it scrolls instead of
        // pushing past the screen.
        LazyColumn(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(top = 24.dp),
        ) {
            // Rows are indexed by position; with the two items the view model builds, index 0 is
            // the SCRIBE tutorial and index 1 the introduction.
            items(state.items.size) { index ->
                val item = state.items[index]
                // Runs on every composition of a row and resolves the title a second time, apart
                // from the one passed to SettingRow.
                Log.d("SCRIBE_TUTORIALS", "Loading row: " + item.title.asString(context))
                // The onClick lambda captures this row's item, so each row reports its own
                // tutorial type rather than the last one built.
                SettingRow(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .background(Color.White),
                    title = item.title.asString(context),
                    icon = item.icon,
                    false,
                    onClick = { onTutorialSelected(item.type) },
                )
            }
        }
    }
}
