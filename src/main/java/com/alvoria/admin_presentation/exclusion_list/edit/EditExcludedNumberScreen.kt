/*
 * Shows a form for editing an excluded number's optional name and required number, and sends every
 * user action to the view model as an event. Both text fields keep local Compose state seeded from
 * the view model state. Each number edit is also reported to the view model, while the name only
 * reaches it when save is pressed. A launched effect collects the view model's one-off UI events
 * for navigation and snackbars. A constraint layout pins the header to the top and the button to
 * the bottom, with a scrollable form between them, and a loading screen and an error alert are
 * drawn over it when the state asks for them.
 */
package com.alvoria.admin_presentation.exclusion_list.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.alvoria.admin_presentation.R
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.DestructiveFormButton
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.size.LocalDimens
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * The caller supplies the navigation callbacks and the snackbar host; paddingValues sets the
 * header's top padding and the lower bound of the button's bottom margin.
 */
@Composable
fun EditExcludedNumberScreen(
    viewModel: EditExcludedNumberViewModel,
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    // The flags read from this state (destructiveButton, isSaving, errorAlert and numberError)
    // decide which button, overlay, alert and field errors are drawn below.
    val state = viewModel.state
    val colors = LocalAlvoriaColors.current
    val dimens = LocalDimens.current
    // Kept for resolving strings outside composable calls, such as asString on view-model text and
    // getString inside the suspending event collector.
    val context = LocalContext.current

    // With a constant key the collector starts once when the screen enters composition and is not
    // restarted on recomposition; it is cancelled when the screen leaves.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event: UIEvent ->
            when (event) {
                is UIEvent.Navigate -> {
                    onNavigate(event)
                }

                is UIEvent.NavigateUp -> {
                    onNavigateUp()
                }

                is UIEvent.ShowSnackbar -> {
                    // showSnackbar suspends until the snackbar is dismissed, and collect handles
                    // events one at a time, so events that arrive meanwhile wait until it returns.
                    snackbarHostState.showSnackbar(event.message.asString(context))
                }

                is UIEvent.Success -> {
                    // Navigation is requested before the snackbar is shown because showSnackbar
                    // suspends; shown first, the screen would stay until the snackbar is
                    // dismissed. It keeps showing when this effect leaves composition.
                    onNavigateUp()
                    withContext(NonCancellable) {
                        snackbarHostState.showSnackbar(context.getString(com.alvoria.admin_presentation.R.string.saved))
                    }
                }

                else -> {}
            }
        }
    }

    // remember has no key, so state.number is copied only on the first composition; later changes
    // to it in the view model do not replace what is typed here.
    var number: String by remember {
        mutableStateOf(
            value = state.number,
        )
    }
    // Seeded once like number; edits stay local and reach the view model only inside
    // OnSaveSelected.
    var name: String by remember {
        mutableStateOf(
            value = state.name,
        )
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colors.pageBackground,
            ),
    ) {
        // The header is composed last but can still be referenced by content, because constraints
        // resolve by reference; being last, it is also drawn above the scrolled form.
        val (header, content, button) = createRefs()
        Column(
            modifier = Modifier
                .constrainAs(content) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The top and bottom links together with fillToConstraints give the column
                    // exactly the gap between header and button, so a long form scrolls inside
                    // that gap rather than pushing the button down.
                    top.linkTo(header.bottom, margin = 20.dp)
                    bottom.linkTo(button.top, margin = 5.dp)
                    height = Dimension.fillToConstraints
                }
                .verticalScroll(
                    state = rememberScrollState(),
                )
                .padding(
                    start = 30.dp,
                    end = 30.dp,
                ),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(
                    id = R.string.name,
                ),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = stringResource(
                    id = R.string.exclude_number_edit_name_info,
                ),
                color = colors.subtitle,
                fontSize = 15.sp,
                lineHeight = 20.sp,
            )
            // Has no keyboard type and no error list; an empty name is passed on as typed.
            FormEntryTextField(
                modifier = Modifier
                    .fillMaxWidth(),
                value = name,
                placeholder = stringResource(id = R.string.optional),
                onValueChanged = {
                    name = it
                },
            )

            Spacer(modifier = Modifier.height(30.dp))

            Text(
                text = stringResource(
                    id = R.string.number,
                ),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Text(
                text = stringResource(
                    id = R.string.exclude_number_edit_number_info,
                ),
                color = colors.subtitle,
                fontSize = 15.sp,
            )
            // A null numberError gives an empty error list and a non-null one gives a one-item
            // list; on each change the local value is set first, then the same text is sent to
            // numberValueChanges.
            FormEntryTextField(
                modifier = Modifier
                    .fillMaxWidth(),
                value = number,
                placeholder = stringResource(id = R.string.required),
                keyboardType = KeyboardType.Number,
                errors = state.numberError?.let { listOf(it) } ?: emptyList(),
                onValueChanged = {
                    number = it
                    viewModel.numberValueChanges(
                        number = it,
                    )
                },
            )
        }

        // Only the button style depends on destructiveButton: both branches use state.buttonTitle
        // and send the same OnSaveSelected with the current local name and number.
        if (state.destructiveButton) {
            DestructiveFormButton(
                modifier = Modifier
                    .constrainAs(button) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The margin is the larger of the bottom inset and the minimum, so with a
                        // 48dp inset and a 24dp minimum it is 48dp, and with no inset (0dp) the
                        // minimum is used.
                        bottom.linkTo(
                            parent.bottom,
                            margin = maxOf(
                                paddingValues.calculateBottomPadding(),
                                dimens.buttonMinimumBottomPadding,
                            ),
                        )
                    },
                text = state.buttonTitle
                    .asString(
                        context = context,
                    ),
                enabled = true,
                onClick = {
                    viewModel.onEvent(
                        EditExcludedNumberEvent.OnSaveSelected(
                            name = name,
                            number = number,
                        ),
                    )
                },
            )
        } else {
            // Uses the same button reference and constraints as the destructive branch; only one
            // of the two is composed, so the content column always has a button to link to.
            PrimaryFormButton(
                text = state.buttonTitle
                    .asString(
                        context = context,
                    ),
                modifier = Modifier
                    .constrainAs(button) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(
                            parent.bottom,
                            margin = maxOf(
                                paddingValues.calculateBottomPadding(),
                                dimens.buttonMinimumBottomPadding,
                            ),
                        )
                    },
                enabled = true,
                onClick = {
                    viewModel.onEvent(
                        EditExcludedNumberEvent.OnSaveSelected(
                            name = name,
                            number = number,
                        ),
                    )
                },
            )
        }

        // Its top padding comes from paddingValues, so the title sits below the top inset; the
        // back action sends OnBackPressed to the view model instead of calling onNavigateUp, so
        // leaving the screen goes back through uiEvent.
        PageHeader(
            modifier = Modifier
                .constrainAs(header) {
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
            topPadding = paddingValues.calculateTopPadding(),
            title = state.title.asString(context),
            subtitle = "",
            action = PageHeaderAction.Back(
                onClick = {
                    viewModel.onEvent(
                        event = EditExcludedNumberEvent.OnBackPressed,
                    )
                },
            ),
        )
    }

    // Composed after the constraint layout, so it is drawn over the form for as long as isSaving
    // stays true.
    if (state.isSaving) {
        LoadingScreen()
    }

    // The alert is shown whenever errorAlert is non-null; dismissing only sends
    // OnDismissErrorAlert, so it stays until the view model clears that field.
    state.errorAlert?.let { alert: AlertData ->
        ErrorAlert(
            title = alert.title.asString(
                context = context,
            ),
            message = alert.message.asString(
                context = context,
            ),
            onDismiss = {
                viewModel.onEvent(
                    event = EditExcludedNumberEvent.OnDismissErrorAlert,
                )
            },
        )
    }
}
