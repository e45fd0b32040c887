/*
 * Edit form for a single hospital number (its type, name and value), driven by
 * EditNumberViewModel. The typed text and the chosen type live in local Compose state seeded from
 * the view model's state, and every change is also forwarded to the view model. Saving, back
 * presses and dialog dismissals go to the view model as EditNumberEvent values, and its answers
 * come back two ways: one-shot UIEvents collected here (navigation, snackbars) and fields of state
 * (errors, loading flag, dialogs). A bottom sheet picks the number type, and at most one alert or
 * prompt is drawn above the form at a time.
 */
package com.alvoria.directory_presentation.edit.number

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ConfirmationPrompt
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.DataFormHeader
import com.alvoria.core_ui.components.form.DataFormListSelection
import com.alvoria.core_ui.components.form.DataFormTextEntry
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.components.modal.SelectionList
import com.alvoria.core_ui.model.selection_list.SelectionListItem
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.directory_presentation.R
import com.alvoria.number_domain.model.HospitalNumberType
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * The caller supplies snackbarHostState and paddingValues, so snackbars and insets belong to the
 * enclosing scaffold rather than to this screen.
 */
@Composable
fun EditNumberScreen(
    viewModel: EditNumberViewModel,
    onNavigateUp: () -> Unit,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
) {
    // Read again on each recomposition; labels, field errors, the loading overlay and the dialogs
    // below all come from it.
    val state = viewModel.state
    val colors = LocalAlvoriaColors.current
    val dimens = LocalDimens.current
    val context = LocalContext.current

    // The constant key starts the collector once when the screen enters composition and keeps it
    // running across recompositions; it is cancelled when the screen leaves composition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.NavigateUp -> {
                    onNavigateUp()
                }

                is UIEvent.ShowSnackbar -> {
                    // showSnackbar suspends until the snackbar is dismissed or times out, so any
                    // later event waits in this collector until then.
                    snackbarHostState.showSnackbar(event.message.asString(context))
                }

                is UIEvent.Success -> {
                    // Navigates up before showing the snackbar. The snackbar host comes from the
                    // caller, so the "saved" message is shown through that host after the screen
                    // has been popped, and it keeps showing when this effect leaves composition.
                    onNavigateUp()
                    withContext(NonCancellable) {
                        snackbarHostState.showSnackbar(
                            message = context.getString(R.string.saved),
                        )
                    }
                }

                else -> {}
            }
        }
    }

    // remember without keys seeds these three values once, at first composition, so later changes
    // to state.value, state.name or state.numberType do not overwrite what the user typed; they
    // are also lost if the activity is recreated.
    var valueText by remember { mutableStateOf(state.value) }
    var nameText by remember { mutableStateOf(state.name) }
    var numberType by remember { mutableStateOf(state.numberType) }

    // skipPartiallyExpanded makes the type sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // rememberSaveable keeps the sheet open across recreation, unlike the field values above.
    var isNumberTypeSheetOpen by rememberSaveable { mutableStateOf(false) }

    val isKeyboardVisible = isKeyboardVisible()

    // With the keyboard up, the fixed minimum padding replaces the scaffold's bottom inset, and
    // imePadding then lifts the content above the keyboard.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(colors.formBackground)
                .padding(
                    bottom =
                        if (isKeyboardVisible) {
                            LocalDimens.current.buttonMinimumBottomPadding
                        } else {
                            paddingValues.calculateBottomPadding()
                        },
                ).imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Back goes through the view model rather than calling onNavigateUp directly; navigation
        // happens only when a NavigateUp event comes back.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(state.title),
            rightAction =
                PageHeaderAction.Back {
                    viewModel.onEvent(EditNumberEvent.OnBackPressed)
                },
        )
        // weight(1f) gives the scrolling form all height left over after the header, which keeps
        // the save button pinned below it.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DataFormHeader(text = stringResource(state.header))

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().height(0.5.dp),
                color = colors.dividerColor,
            )

            // Shows the locally chosen type; tapping it only opens the sheet, and the type is
            // changed in the sheet's onSelect.
            DataFormListSelection(
                title = stringResource(R.string.type),
                value = stringResource(numberType.displayName),
                placeholder = stringResource(HospitalNumberType.EXTENSION.displayName),
                error = state.typeError?.asString(context),
                iconResId = numberType.colourCircle,
                onClick = {
                    isNumberTypeSheetOpen = true
                },
                showDivider = true,
            )

            // Each keystroke updates the local text and tells the view model, so validation there
            // can follow the current input.
            DataFormTextEntry(
                title = stringResource(R.string.name),
                value = nameText,
                placeholder = stringResource(state.namePlaceholder),
                error = state.nameError?.asString(context),
                onValueChanged = {
                    nameText = it
                    viewModel.nameUpdated(it)
                },
                imeAction = ImeAction.Next,
                divider = true,
            )

            // KeyboardType.Number only asks the IME for a number pad; the text is not filtered
            // here before it reaches valueUpdated.
            DataFormTextEntry(
                title = stringResource(state.valueTitle),
                value = valueText,
                placeholder = stringResource(state.valuePlaceholder),
                error = state.valueError?.asString(context),
                onValueChanged = {
                    valueText = it
                    viewModel.valueUpdated(it)
                },
                keyboardType = KeyboardType.Number,
                divider = false,
            )

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().height(0.5.dp),
                color = colors.dividerColor,
            )

            // Called on every recomposition; the date row, including its spacer, is left out when
            // the result is null or empty.
            val createdDate = viewModel.createdDate(context.resources)
            if (!createdDate.isNullOrEmpty()) {
                Spacer(Modifier.height(10.dp))
                Text(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                    text = createdDate,
                    fontSize = dimens.dataFormInfoFontSize,
                    color = Color(0xFF828282),
                )
            }
            Spacer(Modifier.height(40.dp))
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The empty contentDescription leaves the icon unannounced; the info text below
                // carries the message.
                Icon(painter = painterResource(id = com.alvoria.core_ui.R.drawable.alert_triangle), tint = colors.error, contentDescription = "")
                Spacer(Modifier.height(20.dp))
                Text(
                    text = stringResource(state.info),
                    color = colors.dataFormInfoTextColor,
                    fontSize = dimens.dataFormInfoFontSize,
                    textAlign = TextAlign.Center,
                )
            }
        }

        // The button is never disabled; it sends the locally held name, value and type, and the
        // outcome returns as state errors, prompts or UI events.
        PrimaryFormButton(
            text = stringResource(state.buttonTitle),
            enabled = true,
            onClick = {
                viewModel.onEvent(
                    EditNumberEvent.OnSaveForm(
                        name = nameText,
                        value = valueText,
                        type = numberType,
                    ),
                )
            },
        )
    }

    // Drawn after the form column, so it covers the form while a save is in progress.
    if (state.isSaving) {
        LoadingScreen()
    }

    // The empty drag handle and zero insets leave the sheet's layout entirely to SelectionList.
    if (isNumberTypeSheetOpen) {
        ModalBottomSheet(
            onDismissRequest = { isNumberTypeSheetOpen = false },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
            content = {
                SelectionList(
                    title = stringResource(R.string.type),
                    items =
                        HospitalNumberType.OPTIONS.map {
                            // Each option's key is its enum ordinal; UNKNOWN gets no colour.
                            SelectionListItem(
                                colour = when (it) {
                                    HospitalNumberType.BLEEP -> colors.bleepColor
                                    HospitalNumberType.EXTENSION -> colors.extensionColor
                                    HospitalNumberType.MOBILE -> colors.phoneNumberColor
                                    HospitalNumberType.UNKNOWN -> null
                                },
                                text = stringResource(it.displayName),
                                key = it.ordinal,
                            )
                        },
                    selectedTag = state.numberType.ordinal,
                    onSelect = { itemIndex ->
                        isNumberTypeSheetOpen = false

                        val selectedType = HospitalNumberType.entries.firstOrNull { it.ordinal == itemIndex }
                        if (selectedType != null) {
                            // Updates the local type shown in the form, then the view model. The
                            // tapped key is mapped back through entries by ordinal, e.g. key 1
                            // picks the entry whose ordinal is 1; a key with no match leaves the
                            // type unchanged, although the sheet still closes.
                            numberType = selectedType
                            viewModel.typeUpdated(selectedType)
                        }
                    },
                )
            },
        )
    }

    // Copied into locals so the null checks below smart-cast them.
    val errorAlert = state.errorAlert
    val prompt = state.validationPrompt
    val confirmationPrompt = state.confirmationPrompt
    // The chain shows one dialog at most, in the order error alert, validation prompt,
    // confirmation prompt; e.g. with both errorAlert and validationPrompt set, only the error
    // alert appears until it is dismissed.
    if (errorAlert != null) {
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(EditNumberEvent.OnDismissErrorAlert)
            },
        )
    } else if (prompt != null) {
        // validationPrompt is a pair, and only its first element is read here.
        Prompt(
            title = prompt.first.title.asString(context),
            message = prompt.first.message.asString(context),
            actions = prompt.first.actions,
            onDismiss = { viewModel.onEvent(EditNumberEvent.OnDismissValidationPrompt) },
        )
    } else if (confirmationPrompt != null) {
        // Dismissing sends the same OnDismissValidationPrompt event as the prompt above, while
        // confirming runs the callback taken straight from state.
        ConfirmationPrompt(
            title = confirmationPrompt.title.asString(context),
            message = confirmationPrompt.message.asString(context),
            confirmationMessage = confirmationPrompt.confirmationMessage.asString(context),
            onDismiss = { viewModel.onEvent(EditNumberEvent.OnDismissValidationPrompt) },
            onConfirmed = confirmationPrompt.onConfirmed,
        )
    }
}
