/*
 * Shows a screen of history rows for a number, connecting a view model's state and one-shot events
 * to Compose UI. Each recomposition reads viewModel.state to draw a header, a scrolling history
 * list, and overlays for loading, errors and an options sheet. User actions go back to the view
 * model as ModifiedNumberEvent values. Navigation requests come out of its uiEvent flow and are
 * passed to the caller's callbacks.
 */
package com.alvoria.directory_monitoring_presentation.modified_number

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.modal.ActionSheet
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.directory_monitoring_presentation.directory_modifications.DirectoryModificationsUiEvent
import com.alvoria.number_domain.model.HospitalNumber

@Composable
fun ModifiedNumberScreen(
	viewModel: ModifiedNumberViewModel,
	paddingValues: PaddingValues,
	onEditNumber: (HospitalNumber) -> Unit,
	onNavigateUp: () -> Unit,
) {
	val colors = LocalAlvoriaColors.current
	val context = LocalContext.current
	val state = viewModel.state
	val bottomSheetState = rememberModalBottomSheetState(
		skipPartiallyExpanded = true
	)

	// Keyed on a constant, so the collector starts once when the screen enters composition and is
	// cancelled when it leaves. Events other than EditNumber and NavigateUp are ignored here.
	LaunchedEffect(true) {
		viewModel.uiEvent.collect { uiEvent ->
			when (uiEvent) {
				is DirectoryModificationsUiEvent.EditNumber -> {
					onEditNumber(uiEvent.number)
				}
				is DirectoryModificationsUiEvent.NavigateUp -> {
					onNavigateUp()
				}
				else -> Unit
			}
		}
	}

	Column(
		modifier = Modifier
			.fillMaxSize()
			.background(colors.secondaryPageBackground)
	) {
		PageHeader(
			topPadding = paddingValues.calculateTopPadding(),
			title = state.title.asString(context),
			action = PageHeaderAction.Back {
				onNavigateUp()
			},
			rightAction = PageHeaderAction.Extras {
				// This only asks the view model for options; the sheet below appears once
				// state.numberOptions becomes non-empty.
				viewModel.onEvent(ModifiedNumberEvent.OnDisplayOptions)
			}
		)

		// weight(1f, true) makes the list fill the height left under the header, and the bottom
		// inset padding keeps the last rows clear of the bottom system bars.
		LazyColumn(
			modifier = Modifier
				.fillMaxWidth()
				.weight(1f, true)
				.padding(bottom = paddingValues.calculateBottomPadding()),
			contentPadding = PaddingValues(
				bottom = 20.dp,
			)
		) {
			items(state.history.size) { index ->
				val historyListItem = state.history[index]
				ModifiedNumberHistoryRow(
					headerTitle = historyListItem.headerTitle.asString(context),
					headerColor = historyListItem.headerColor,
					headerSubtitle = historyListItem.headerSubtitle.asString(context),
					name = historyListItem.name,
					type = historyListItem.type.asString(context),
					valueTitle = historyListItem.valueTitle.asString(context),
					value = historyListItem.value
				)
			}
		}
	}

	// Drawn after the Column, so the loading overlay and the later alert and sheet sit on top of
	// the page content.
	if (state.isLoading) {
		LoadingScreen()
	}

	state.errorAlert?.let { errorAlert ->
		ErrorAlert(
			title = errorAlert.title.asString(context),
			message = errorAlert.message.asString(context),
			onDismiss = { viewModel.onEvent(ModifiedNumberEvent.OnDismissAlert) }
		)
	}

	// The sheet shows only while options exist. Dismissing it sends OnDismissAlert, so the view
	// model has to clear numberOptions on that event for the sheet to close.
	if (state.numberOptions.isNotEmpty()) {
		ModalBottomSheet(
			onDismissRequest = { viewModel.onEvent(ModifiedNumberEvent.OnDismissAlert) },
			sheetState = bottomSheetState,
			dragHandle = {},
			contentWindowInsets = { WindowInsets(0) }
		) {
			// Each selection sends only the chosen option's tag back to the view model.
			ActionSheet(
				title = "",
				options = state.numberOptions,
				onSelect = { optionSelected ->
					viewModel.onEvent(ModifiedNumberEvent.OnOptionSelected(optionSelected.tag))
				}
			)
		}
	}
}
