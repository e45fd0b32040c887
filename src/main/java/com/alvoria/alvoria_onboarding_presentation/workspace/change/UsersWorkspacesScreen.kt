/*
 * Renders the page for switching workspaces, either as a full-screen page or as a modal with a
 * capped height. Each recomposition reads the view model's state to list workspaces, show a
 * loading overlay and show an error dialog. Row taps and alert dismissal go back to the view model
 * as UsersWorkspacesEvent values. A collector started once turns a Success event from uiEvent into
 * onWorkspaceSwitched. The join actions choose between onJoinNewWorkspace and onOrganisationSelect
 * depending on whether the active organisation supports workspaces.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.change

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.Loading
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun UsersWorkspacesScreen(
    viewModel: UsersWorkspacesViewModel = hiltViewModel<UsersWorkspacesViewModel>(),
    isModal: Boolean = false,
    style: PageHeaderStyle,
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
    onWorkspaceSwitched: () -> Unit,
    onJoinNewWorkspace: () -> Unit,
    onOrganisationSelect: () -> Unit
) {

    // The constant key starts this collector once, when the screen enters composition, and
    // recomposition does not restart it. Any event other than Success is ignored here.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.Success -> onWorkspaceSwitched()
                else -> Unit
            }
        }
    }
    val density = LocalDensity.current
    // In modal mode the content is capped at 85% of the window height
    val heightModifier = with(density) {
        // screenHeightDp is an Int count of dp, so a window 800dp tall gives a cap of 680dp.
        LocalConfiguration.current.screenHeightDp.dp * .85f
    }
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val state = viewModel.state

    // In modal mode the box spans the full width, is only as tall as its content up to the cap,
    // and uses the page background. Otherwise it fills the screen and uses the secondary
    // background.
    val columnModifier: Modifier = if (isModal) Modifier
        .fillMaxWidth()
        .heightIn(max = heightModifier)
        .background(colors.pageBackground) else {
        Modifier
            .fillMaxSize()
            .background(colors.secondaryPageBackground)
    }

    // Centring means a short list sits in the middle of the modal box instead of at its top.
    val contentAlignment = if (isModal) Alignment.Center else Alignment.TopStart

    Box(
        modifier = columnModifier,
        contentAlignment = contentAlignment
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In modal mode the scaffold's top inset is ignored and a fixed modal header padding
            // from the dimens is used instead.
            val modifierTop = if (isModal) {
                LocalDimens.current.modalHeaderTopPadding
            } else {
                paddingValues.calculateTopPadding()
            }
            // The modal shows only a close action on the right. Full-screen shows back on the left
            // and a join text action on the right. Close and back both call onNavigateUp.
            PageHeader(
                topPadding = modifierTop,
                title = stringResource(id = R.string.change_workspace),
                style = style,
                action = if (isModal) null else {
                    PageHeaderAction.Back(onClick = onNavigateUp)
                },
                rightAction = if (isModal) {
                    PageHeaderAction.Close { onNavigateUp() }
                } else {
                    PageHeaderAction.Text(
                        stringResource(id = R.string.join),
                    ) {
                        // The check runs when the action is tapped, not during composition, so it
                        // uses whichever organisation is active at that moment.
                        if (viewModel.doesActiveOrganisationSupportWorkspaces()) {
                            onJoinNewWorkspace()
                        } else {
                            onOrganisationSelect()
                        }
                    }
                }
            )

            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = paddingValues.calculateBottomPadding())
            ) {
                // Each row is keyed by workspace id so it keeps its identity when the list changes
                // order. Duplicate ids would make LazyColumn throw.
                items(
                    state.workspaces.size,
                    { state.workspaces[it].workspace.id }
                ) {
                    val item = state.workspaces[it]
                    // The tap only sends the workspace to the view model. Navigation waits for a
                    // Success event on uiEvent.
                    UserWorkspaceRow(
                        workspaceName = item.workspace.name,
                        organisationName = item.organisationName,
                        current = item.current,
                        pending = item.pending,
                        admin = item.admin,
                        onClick = { viewModel.onEvent(UsersWorkspacesEvent.OnChangeWorkspace(item.workspace)) }
                    )
                }
                // This uses the same routing as the header's join action, and the button is added
                // after the last row.
                if (state.displayJoinWorkspace) {
                    item {
                        JoinNewWorkspaceButton {
                            if (viewModel.doesActiveOrganisationSupportWorkspaces()) {
                                onJoinNewWorkspace()
                            } else {
                                onOrganisationSelect()
                            }
                        }
                    }
                }
            }
        }
        // The indicator is drawn after the Column inside the Box, so it overlays the list.
        if (state.isLoading) {
            Loading()
        }
    }

    // The dialog is drawn outside the Box. Dismissing it sends OnDismissAlert, and the dialog
    // stays until state.errorAlert becomes null.
    state.errorAlert?.let { errorAlert ->
        ErrorAlert(
            title = errorAlert.title.asString(context),
            message = errorAlert.message.asString(context),
            onDismiss = { viewModel.onEvent(UsersWorkspacesEvent.OnDismissAlert) }
        )
    }

}
