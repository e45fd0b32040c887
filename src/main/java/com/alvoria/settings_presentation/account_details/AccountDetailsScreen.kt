/*
 * Renders the account-details settings page from AccountDetailsViewModel. Every value and
 * visibility flag is read from viewModel.state, and every user action becomes an
 * AccountDetailsEvent passed to viewModel.onEvent. One-shot navigation and snackbar requests
 * travel the other way through viewModel.uiEvent, which is collected for as long as the screen
 * stays composed. The scrolling form is drawn first. The loading overlay, at most one selection
 * bottom sheet, the change-email prompt and the error alert are drawn after it, each gated by its
 * own state field, so each appears above what came before.
 */
package com.alvoria.settings_presentation.account_details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.DataDisplayRow
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.DataFormListSelection
import com.alvoria.core_ui.components.form.DataFormTextEntry
import com.alvoria.core_ui.components.form.SectionHeader
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.onboarding_presentation.sign_up.grade.GradeSelectScreen
import com.alvoria.onboarding_presentation.sign_up.role.RoleSelectScreen
import com.alvoria.settings_domain.model.DeleteAccountType
import com.alvoria.settings_presentation.R

/**
 * viewModel defaults to the Hilt-scoped instance. paddingValues comes from the enclosing scaffold:
 * its top inset goes to the header and its bottom inset to the outer column. The caller owns
 * snackbarHostState and the two navigation callbacks.
 */
@Composable
fun AccountDetailsScreen(
    viewModel: AccountDetailsViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val colors = LocalAlvoriaColors.current
    val state = viewModel.state
    // skipPartiallyExpanded makes the sheet open straight to full height with no half-height stop.
    // One sheet state serves both the role and grade sheets, and the if/else-if below shows only
    // one of them at a time.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    // Needed because state and event texts are resolved with asString(context), outside
    // stringResource.
    val context = LocalContext.current

    // The constant key starts the collector once on entering composition and does not restart it
    // on recomposition. The coroutine is cancelled when the screen leaves composition.
    // showSnackbar suspends until the snackbar is gone, so later events wait in the flow until
    // then. UIEvent types other than the three handled here are ignored.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate.invoke(event)
                is UIEvent.ShowSnackbar ->
                    snackbarHostState.showSnackbar(
                        message = event.message.asString(context),
                    )

                is UIEvent.NavigateUp -> onNavigateUp.invoke()
                else -> {}
            }
        }
    }
    // The bottom padding is the larger of the scaffold inset and the minimum button padding. For
    // example, a 0.dp inset with a 16.dp minimum gives 16.dp, while a 34.dp inset gives 34.dp.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.secondaryPageBackground)
            .padding(
                bottom = maxOf(
                    paddingValues.calculateBottomPadding(),
                    LocalDimens.current.buttonMinimumBottomPadding,
                ),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Save stays disabled while haveDetailsBeenEdited is false. Back calls onNavigateUp only
        // indirectly: it sends OnBackPressed, and the screen leaves only when a NavigateUp or
        // Navigate event comes back through uiEvent.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.account_details),
            rightAction = PageHeaderAction.Text(
                text = stringResource(R.string.save),
                disabled = state.haveDetailsBeenEdited.not(),
            ) {
                viewModel.onEvent(
                    AccountDetailsEvent.OnSavePressed,
                )
            },
            action = PageHeaderAction.Back {
                viewModel.onEvent(
                    AccountDetailsEvent.OnBackPressed,
                )
            },
        )
        // weight(1f) gives this column the height left below the header. The form scrolls while
        // the header stays fixed.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            SectionHeader(
                title = stringResource(R.string.personal_details),
            )
            // Each keystroke sends the whole new text. The field displays state.firstName, so
            // typed text appears only once the view model writes it back into state. Only the
            // first-name field shows an error message; the last-name field passes none.
            DataFormTextEntry(
                title = stringResource(R.string.first_name),
                placeholder = "",
                value = state.firstName,
                onValueChanged = { viewModel.onEvent(AccountDetailsEvent.OnFirstNameUpdated(it)) },
                error = state.firstNameError?.asString(context),
                divider = true,
                titleFontWeight = FontWeight.Normal,
            )
            DataFormTextEntry(
                title = stringResource(R.string.last_name),
                placeholder = "",
                value = state.lastName,
                onValueChanged = { viewModel.onEvent(AccountDetailsEvent.OnLastNameUpdated(it)) },
                divider = false,
                titleFontWeight = FontWeight.Normal,
            )
            SectionHeader(
                title = stringResource(R.string.professional_details),
            )
            // A null role or grade shows as an empty value. Tapping only sends an event; the sheet
            // further down opens once the view model sets isRoleSelectionActive or
            // isGradeSelectionActive.
            DataFormListSelection(
                title = stringResource(R.string.profession),
                value = state.role?.role ?: "",
                placeholder = "",
                error = null,
                iconResId = null,
                showDivider = true,
                titleFontWeight = FontWeight.Normal,
                onClick = { viewModel.onEvent(AccountDetailsEvent.OnEditRoleSelected) },
            )
            DataFormListSelection(
                title = stringResource(R.string.grade),
                value = state.grade?.grade ?: "",
                placeholder = "",
                error = null,
                iconResId = null,
                showDivider = true,
                titleFontWeight = FontWeight.Normal,
                onClick = { viewModel.onEvent(AccountDetailsEvent.OnEditGradeSelected) },
            )
            // Email is a read-only row. Tapping it sends OnChangeEmailSelected, and any resulting
            // changeEmailPrompt in state is shown at the bottom of this screen.
            DataDisplayRow(
                title = stringResource(R.string.email),
                value = state.email,
                divider = false,
                valueColor = colors.primaryTextColor,
                chevron = false,
                onClick = {
                    viewModel.onEvent(
                        AccountDetailsEvent.OnChangeEmailSelected,
                    )
                },
            )
            SectionHeader(
                title = stringResource(R.string.security),
            )
            // The password row shows no value and serves only as a tap target.
            DataFormListSelection(
                title = stringResource(R.string.password),
                value = "",
                placeholder = "",
                error = null,
                iconResId = null,
                showDivider = false,
                titleFontWeight = FontWeight.Normal,
                onClick = { viewModel.onEvent(AccountDetailsEvent.OnChangePasswordSelected) },
            )
            SectionHeader(
                title = stringResource(R.string.delete_my_account),
            )
            // Both delete rows send the same event type, differing only in DeleteAccountType:
            // IMMEDIATE here, SCHEDULE in the next row.
            DataFormListSelection(
                title = stringResource(R.string.delete_now),
                value = "",
                placeholder = "",
                error = null,
                iconResId = null,
                titleColor = colors.alertRed,
                showDivider = false,
                titleFontWeight = FontWeight.Normal,
                onClick = {
                    viewModel.onEvent(
                        AccountDetailsEvent.OnDeleteAccountSelected(DeleteAccountType.IMMEDIATE),
                    )
                },
            )
            DataFormListSelection(
                title = stringResource(R.string.schedule_delete),
                value = "",
                placeholder = "",
                error = null,
                iconResId = null,
                titleColor = colors.alertRed,
                showDivider = false,
                titleFontWeight = FontWeight.Normal,
                onClick = {
                    viewModel.onEvent(
                        AccountDetailsEvent.OnDeleteAccountSelected(DeleteAccountType.SCHEDULE),
                    )
                },
            )
            // The rows above pass showDivider = false, so this closing line draws the final
            // separator under the last row.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = colors.dividerColor,
            )
        }
    }
    // Placed after the Column so the loading screen draws over the form instead of replacing it.
    if (state.isLoading) {
        LoadingScreen()
    }
    // If both selection flags were true, only the role sheet would show because of the else-if.
    if (state.isRoleSelectionActive) {
        ModalBottomSheet(
            dragHandle = {},
            sheetState = sheetState,
            onDismissRequest = { viewModel.onEvent(AccountDetailsEvent.OnDismissActionSheet) },
            contentWindowInsets = { WindowInsets(0) },
        ) {
            // Selecting a role sends the dismiss event first and then the update, so the view
            // model receives them in that order. The grade sheet below follows the same pattern.
            RoleSelectScreen(
                role = state.role,
                onRoleSelected = {
                    viewModel.onEvent(AccountDetailsEvent.OnDismissActionSheet)
                    viewModel.onEvent(AccountDetailsEvent.OnRoleUpdated(it))
                },
            )
        }
    } else if (state.isGradeSelectionActive) {
        ModalBottomSheet(
            dragHandle = {},
            sheetState = sheetState,
            onDismissRequest = { viewModel.onEvent(AccountDetailsEvent.OnDismissActionSheet) },
            contentWindowInsets = { WindowInsets(0) },
        ) {
            GradeSelectScreen(
                grade = state.grade,
                onGradeSelected = {
                    viewModel.onEvent(AccountDetailsEvent.OnDismissActionSheet)
                    viewModel.onEvent(AccountDetailsEvent.OnGradeUpdated(it))
                },
            )
        }
    }
    // The prompt stays on screen until the view model clears changeEmailPrompt, which dismissing
    // requests through OnDismissChangeEmailAlert. Its actions are passed through as given.
    state.changeEmailPrompt?.let { prompt ->
        Prompt(
            title = prompt.title.asString(context),
            message = prompt.message.asString(context),
            actions = prompt.actions,
            onDismiss = {
                viewModel.onEvent(AccountDetailsEvent.OnDismissChangeEmailAlert)
            },
        )
    }
    // Drawn last, so the error alert sits above every other layer. It stays visible while
    // state.errorAlert is non-null.
    state.errorAlert?.let { alert ->
        ErrorAlert(
            title = alert.title.asString(context),
            message = alert.message.asString(context),
            onDismiss = {
                viewModel.onEvent(AccountDetailsEvent.OnDismissErrorAlert)
            },
        )
    }
}
