/*
 * Shows a searchable list of specialities for onboarding and reports the tapped one to the caller.
 * The search text and the filtered results come from the view model as flows, which are collected
 * into Compose state. Each edit or clear of the search field sends the new text to the view model
 * and jumps the list back to its top. The highlighted row is kept locally and seeded from the
 * caller's id, so a tap highlights at once. Loading and error overlays are emitted after the
 * column and are driven by the view model's state.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.speciality

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_user_domain.model.user.Speciality
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.SearchField
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.list.SelectionRow
import com.alvoria.core_ui.size.localDimens
import com.alvoria.core_ui.theme.localAlvoriaColors
import kotlinx.coroutines.launch

/**
 * The callback type allows null, but this screen only ever passes the tapped, non-null speciality;
 * selectedSpeciality is the id of the row highlighted on first show.
 */
@Composable
fun SpecialitySelectScreen(
    viewModel: SpecialitySelectViewModel = hiltViewModel(),
    selectedSpeciality: Long,
    onSpecialitySelected: (Speciality?) -> Unit
) {

    val colors = localAlvoriaColors.current
    val context = LocalContext.current
    val state = viewModel.state
    val query by viewModel.searchText.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val specialities by viewModel.searchResults.collectAsState()
    // This is remembered with no key, so a later change to selectedSpeciality from the caller does
    // not reset it; only a row tap changes it.
    var selected by remember { mutableLongStateOf(selectedSpeciality) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colors.pageBackground)
            .navigationBarsPadding()
            .padding(
                top = 50.dp,
                bottom = localDimens.current.buttonMinimumBottomPadding
            )
    ) {
        PageHeader(
            topPadding = 0.dp,
            title = stringResource(id = R.string.speciality),
            style = PageHeaderStyle.BASIC
        )
        SearchField(
            placeholder = stringResource(id = R.string.search),
            query = query,
            onQueryChange = {
                viewModel.onSearchTextChange(it)
                coroutineScope.launch {
                    // scrollToItem is a suspend function, so it needs the coroutine scope.
                    // Resetting to index 0 keeps a shorter filtered list from opening mid-way
                    // down.
                    listState.scrollToItem(0)
                }
            },
            onClear = {
                viewModel.onSearchTextChange("")
                coroutineScope.launch {
                    listState.scrollToItem(0)
                }
            }
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            state = listState,
        ) {
            // Rows are built by count from the current snapshot of the results; the index is also
            // used below to find the last row.
            items(specialities.size) { index ->
                val speciality = specialities[index]
                SelectionRow(
                    title = speciality.name,
                    isSelected = speciality.id == selected,
                    onClick = {
                        selected = speciality.id
                        onSpecialitySelected(speciality)
                    }
                )
                // Every divider but the last is inset 20 dp at the start. With five rows, only
                // index 4 (size - 1) gets a full-width divider.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .padding(
                            start = if (index == specialities.size - 1) 0.dp else 20.dp
                        ),
                    color = colors.dividerColor
                )
            }
        }
    }

    // The list stays composed underneath while loading; the loading screen is only added alongside
    // it.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert shows while errorAlert is non-null. Its texts are resolved with the current
    // context, and dismissing it calls back to the view model.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = {
                viewModel.dismissAlert()
            }
        )
    }
}
