/*
 * Shows one patient's details from a view model's state and sends user actions back to it as
 * events, or out through the navigation callbacks. One effect collects one-off UI events from the
 * view model to dial a number or go back. Each composition reads the state to fill a scrolling
 * list of labelled rows, and shows the message buttons only when their state flags are set.
 * Loading, error and number-picker overlays appear according to state. Tapping Call GP only sends
 * an event: the dial happens when a UIEvent.Call arrives, and a non-empty numberSelections opens a
 * picker whose choice goes back to the view model.
 */
package com.alvoria.patient_search_presentation.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.components.DataDisplayRow
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.PageHeader
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.FormButton
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.modal.ActionSheet
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.number_domain.util.ExternalCallUtil
import com.alvoria.patient_domain.model.Patient
import com.alvoria.patient_search_presentation.R

/**
 * Navigation stays with the caller: the screen only calls the four lambdas and never navigates by
 * itself.
 */
@Composable
fun PatientDetailsScreen(
    viewModel: PatientDetailsViewModel,
    onNavigateUp: () -> Unit,
    onMessageGp: (Patient) -> Unit,
    onMessagePatient: (Patient) -> Unit,
    onMessageGpUnavailable: () -> Unit,
) {
    val context = LocalContext.current

    // The constant key starts the collection once, when the screen enters composition, so
    // recomposing does not restart it; it is cancelled when the screen leaves. Events other than
    // Call and NavigateUp are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            if (it is UIEvent.Call) {
                // Uses the composition's Context to start the intent that ExternalCallUtil builds
                // from the event's number.
                context.startActivity(ExternalCallUtil.intent(it.number))
            } else if (it is UIEvent.NavigateUp) {
                onNavigateUp()
            }
        }
    }

    // Every section below renders from this state object, so the visible rows, buttons and
    // overlays all depend on its fields.
    val state = viewModel.state
    // Using the theme colours as a receiver brings primaryTextColor, dividerColor and the button
    // backgrounds into scope without qualifying them.
    with(LocalAlvoriaColors.current) {
        // Created outside the conditional sheet, so the sheet state persists while no sheet is
        // shown; skipPartiallyExpanded makes the sheet open fully.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true,
        )
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PageHeader(
                title = state.title,
                back = true,
                onBackClicked = {
                    viewModel.onEvent(PatientDetailsEvent.OnBackPressed)
                },
            )
            // weight(1f) gives the rows whatever height the header and the buttons leave, and they
            // scroll inside it, so the button column stays at the bottom.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                DataDisplayRow(
                    title = stringResource(R.string.patient),
                    value = state.name,
                    divider = true,
                    valueColor = primaryTextColor,
                    chevron = false,
                )
                DataDisplayRow(
                    title = stringResource(R.string.gender),
                    value = state.gender,
                    divider = true,
                    valueColor = primaryTextColor,
                    chevron = false,
                )
                DataDisplayRow(
                    title = stringResource(R.string.date_of_birth),
                    value = state.dateOfBirth,
                    divider = true,
                    valueColor = primaryTextColor,
                    chevron = false,
                )
                DataDisplayRow(
                    title = stringResource(R.string.nhs_number),
                    value = state.nhsNumber,
                    divider = true,
                    valueColor = primaryTextColor,
                    chevron = false,
                )
                // Unlike the plain strings above, practiceName is a UIText and needs the Context
                // to resolve.
                DataDisplayRow(
                    title = stringResource(R.string.practice),
                    value = state.practiceName.asString(context),
                    divider = false,
                    valueColor = primaryTextColor,
                    chevron = false,
                )
                // The last row turns its own divider off, and this full-width divider closes the
                // list instead.
                HorizontalDivider(Modifier.fillMaxWidth().height(0.5.dp), color = dividerColor)
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 30.dp),
                verticalArrangement = Arrangement.spacedBy(15.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Visibility comes from state, but the click checks canUserAccessMessageGp again
                // at tap time and routes to the unavailable callback when that returns false.
                if (state.canMessageGp) {
                    FormButton(
                        title = stringResource(R.string.message_gp),
                        backgroundColor = buttonBlueBackground,
                        textColor = Color.White,
                        disabledBackgroundColor = buttonPrimaryDisabledBackground,
                        disabledBorderColor = buttonPrimaryDisabledBackground,
                        modifier = Modifier
                            .height(LocalDimens.current.formButtonHeight)
                            .fillMaxWidth(),
                        onClick = {
                            if (viewModel.canUserAccessMessageGp()) {
                                // The view model's patient object goes to the caller, not a value
                                // copied from the displayed state.
                                onMessageGp(viewModel.patient)
                            } else {
                                onMessageGpUnavailable()
                            }
                        },
                    )
                }
                if (state.canMessagePatient) {
                    FormButton(
                        title = stringResource(R.string.message_patient),
                        backgroundColor = buttonBlueBackground,
                        textColor = Color.White,
                        disabledBackgroundColor = buttonPrimaryDisabledBackground,
                        disabledBorderColor = buttonPrimaryDisabledBackground,
                        modifier = Modifier
                            .height(LocalDimens.current.formButtonHeight)
                            .fillMaxWidth(),
                        onClick = { onMessagePatient(viewModel.patient) },
                    )
                }
                // Always visible, whatever the flags above say.
                PrimaryFormButton(
                    text = stringResource(R.string.call_gp),
                    onClick = { viewModel.onEvent(PatientDetailsEvent.OnCallGp) },
                )
            }
        }
        // Shown next to the content rather than in place of it, so the details stay composed while
        // loading.
        if (state.isLoading) {
            LoadingScreen()
        }
        // Appears whenever errorAlert is non-null. Title and message are UIText resolved with the
        // Context.
        state.errorAlert?.let {
            ErrorAlert(
                title = it.title.asString(context),
                message = it.message.asString(context),
                onDismiss = { viewModel.onEvent(PatientDetailsEvent.OnDismissErrorAlert) },
            )
        }
        if (state.numberSelections.isNotEmpty()) {
            // Dismissing without a choice also sends OnNumberSelected, with an empty string as the
            // number.
            ModalBottomSheet(
                onDismissRequest = { viewModel.onEvent(PatientDetailsEvent.OnNumberSelected("")) },
                sheetState = sheetState,
                dragHandle = {},
            ) {
                // Each tag is indexOf(number), the first index where that number occurs. With
                // ["111","222","111"] the tags are 0, 1 and 0, so both "111" options select index
                // 0.
                ActionSheet(
                    title = "",
                    options = state.numberSelections.map { number ->
                        ActionSheetOption(
                            text = UIText.DynamicString(number),
                            type = ActionSheetOptionType.STANDARD,
                            tag = state.numberSelections.indexOf(number),
                        )
                    },
                    onSelect = {
                        // the tag holds the index of the chosen number
                        if (state.numberSelections.size > it.tag) {
                            // The size check keeps the index inside the current list. Tag 1 with
                            // ["111","222"] sends "222".
                            viewModel.onEvent(PatientDetailsEvent.OnNumberSelected(number = state.numberSelections[it.tag]))
                        }
                    },
                )
            }
        }
    }
}
