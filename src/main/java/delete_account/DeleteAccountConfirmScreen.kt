/*
 * Shows the password-confirmation step of account deletion and connects it to
 * DeleteAccountViewModel. The typed password is kept in local composable state and is sent with
 * OnDeleteAccount when the destructive button is clicked. The back icon also goes through the view
 * model, as OnBackPressed. A LaunchedEffect collects the view model's one-off UI events:
 * NavigateUp becomes onBackClicked, and Success becomes onAccountDeleted followed by a snackbar.
 * Loading and error overlays come after the layout and are driven by the view model's state.
 */
package delete_account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.DestructiveFormButton
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.theme.localAlvoriaColors
import com.alvoria.settings_presentation.R
import com.alvoria.settings_presentation.delete_account.DeleteAccountEvent
import com.alvoria.settings_presentation.delete_account.DeleteAccountViewModel

@Composable
internal fun DeleteAccountConfirmScreen(
    viewModel: DeleteAccountViewModel,
    paddingValues: PaddingValues,
    onAccountDeleted: () -> Unit,
    onBackClicked: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    val colors = localAlvoriaColors.current
    val state = viewModel.state
    // The Context is needed because the event collector runs in a coroutine, where the composable
    // stringResource cannot be called, so strings there come from context.getString.
    val context = LocalContext.current

    // With remember the password survives recompositions but not activity recreation, and it never
    // leaves this composable until the delete click.
    var password by remember { mutableStateOf("") }

    // The key true never changes, so the collector starts once when the screen enters composition
    // and is cancelled when it leaves, instead of resubscribing on recomposition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.NavigateUp -> {
                    onBackClicked()
                }
                is UIEvent.Success -> {
                    // showSnackbar suspends inside this collector until the snackbar is dismissed,
                    // so any later event waits behind it.
                    onAccountDeleted()
                    snackbarHostState.showSnackbar(context.getString(R.string.account_deleted))
                }
                else -> {}
            }
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding()
            )
    ) {
        // Both the column's bottom and the info text's bottom link to the button, so the button is
        // the anchor the rest of the layout stacks above.
        val (backRef, columnRef, btnRef, infoRef) = createRefs()

        Icon(
            painter = painterResource(com.alvoria.core_ui.R.drawable.chevron_left),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(backRef) {
                    start.linkTo(parent.start, 10.dp)
                    top.linkTo(parent.top, 10.dp)
                    // A 50dp box with 12dp padding leaves 26dp for the chevron (50 - 2×12).
                    // Because clickable comes before padding, the whole 50dp box is tappable.
                    width = Dimension.value(50.dp)
                    height = Dimension.value(50.dp)
                }
                .clickable {
                    viewModel.onEvent(DeleteAccountEvent.OnBackPressed)
                }
                .padding(12.dp),
            tint = Color.Unspecified
        )

        Column(
            modifier = Modifier
                .constrainAs(columnRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // Linked to both the parent top and the button top with a wrap-content height,
                    // so the column is centred vertically in the space above the button.
                    bottom.linkTo(btnRef.top)
                }
                .padding(start = 30.dp, end = 30.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                text = stringResource(R.string.delete_account_password_title),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold
            )

            FormEntryTextField(
                modifier = Modifier.fillMaxWidth(),
                value = password,
                onValueChanged = { password = it },
                placeholder = stringResource(R.string.password),
                keyboardType = KeyboardType.Password
            )
        }

        Text(
            text = stringResource(R.string.delete_account_info),
            modifier = Modifier.constrainAs(infoRef) {
                start.linkTo(parent.start, margin = 30.dp)
                end.linkTo(parent.end, margin = 30.dp)
                bottom.linkTo(btnRef.top, margin = 30.dp)
                // fillToConstraints makes the text as wide as the parent minus the two 30dp
                // margins, so a 360dp-wide parent leaves 300dp and centred text wraps inside that.
                width = Dimension.fillToConstraints
            },
            color = colors.subtitle,
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )

        // onClick reads password when the click happens, so the view model gets exactly what is
        // typed at that moment, empty text included.
        DestructiveFormButton(
            modifier = Modifier.constrainAs(btnRef) {
                start.linkTo(parent.start, margin = 30.dp)
                end.linkTo(parent.end, margin = 30.dp)
                bottom.linkTo(parent.bottom, margin = 30.dp)
                width = Dimension.fillToConstraints
            },
            text = stringResource(R.string.delete),
            onClick = {
                viewModel.onEvent(DeleteAccountEvent.OnDeleteAccount(password = password))
            }
        )
    }

    // The loading overlay stays composed for as long as state.isLoading is true, and the form
    // remains composed under it.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert stays on screen until state.errorAlert turns null. Dismissing only sends
    // OnDismissErrorAlert, and title and message are resolved to strings through context.
    if (state.errorAlert != null) {
        state.errorAlert?.let {
            ErrorAlert(
                title = it.title.asString(context),
                message = it.message.asString(context),
                onDismiss = { viewModel.onEvent(DeleteAccountEvent.OnDismissErrorAlert) }
            )
        }
    }
}
