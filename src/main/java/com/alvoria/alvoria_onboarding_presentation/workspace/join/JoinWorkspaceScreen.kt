/*
 * Builds a Compose screen where the user searches a workspace list and chooses one to join, or
 * starts creating a new one. Search text and results come from view-model flows. Taps on rows go
 * back to the view model as `JoinWorkspaceEvent`s. The view model answers through its `uiEvent`
 * stream, which this screen turns into the `onComplete` or `onCreateWorkspace` callbacks. Loading,
 * a join prompt and an error alert are drawn after the main column, based on flags in
 * `viewModel.state`.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.join

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.model.OrganisationSelectResult
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_user_domain.model.workspace.ExampleWorkspace
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.SearchField
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.components.switcher.OrganisationSwitcher
import com.alvoria.core_ui.R as CoreR
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.AlvoriaColors
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.theme.metal
import kotlinx.coroutines.launch

/**
 * `displayQuickSwitch` decides whether this screen draws its own back header and organisation
 * switcher, and it also changes the top padding and search background below; when `state` is null,
 * onboarding progress is never pushed anywhere.
 */
@Composable
@Suppress("CyclomaticComplexMethod", "LongMethod")
fun JoinWorkspaceScreen(
    viewModel: JoinWorkspaceViewModel,
    state: ProgressHeaderState?,
    paddingValues: PaddingValues,
    style: PageHeaderStyle,
    displayQuickSwitch: Boolean,
    onNavigateUp: () -> Unit,
    onComplete: (OrganisationSelectResult) -> Unit,
    onChangeOrganisation: () -> Unit,
    onCreateWorkspace: (SelectedOrganisation, ExampleWorkspace?) -> Unit
) {
    // The loading flag, prompt, alert, organisation name and progress used further down are all
    // read from this one object.
    val workspaceState = viewModel.state
    val colors: AlvoriaColors = LocalAlvoriaColors.current
    val context = LocalContext.current

    // Each new emission of the flow recomposes the screen, so the search field and the list below
    // always show the latest query and results.
    val searchText by viewModel.searchText.collectAsState()
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val searchResults by viewModel.searchResults.collectAsState()
    // The lifecycle state is collected as Compose state so that the effect below is keyed on it
    // and restarts on every lifecycle transition.
    val lifecycleState by LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()

    // Only RESUMED sends `OnScreenResumed`, so the event fires on first show and again each time
    // the screen comes back to the foreground; every other state does nothing.
    LaunchedEffect(lifecycleState) {
        when (lifecycleState) {
            Lifecycle.State.RESUMED -> {
                viewModel.onEvent(JoinWorkspaceEvent.OnScreenResumed)
            }

            else -> {}
        }
    }

    // The key is a constant, so the collector starts once when the screen enters composition and
    // keeps running across recompositions until the screen leaves composition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when (it) {
                is JoinWorkspaceUiEvent.Complete -> onComplete.invoke(it.result)
                is JoinWorkspaceUiEvent.CreateWorkspace -> onCreateWorkspace.invoke(
                    it.organisation,
                    it.exampleWorkspace
                )
            }
        }
    }

    // This runs again only when the progress value changes; if `state` is null the safe call skips
    // the update.
    LaunchedEffect(workspaceState.onboardingProgress) {
        state?.updateProgress(workspaceState.onboardingProgress)
    }

    val isKeyboardVisible = isKeyboardVisible()

    // `imePadding` is applied before the scaffold padding, so the bottom padding is dropped while
    // the keyboard is visible and the two insets are not stacked. In quick-switch mode the top
    // padding moves into `PageHeader` so that it is applied only once.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.secondaryPageBackground)
            .imePadding()
            .padding(
                start = 0.dp,
                top = if (displayQuickSwitch) 0.dp else paddingValues.calculateTopPadding(),
                end = 0.dp,
                bottom = if (isKeyboardVisible) 0.dp else paddingValues.calculateBottomPadding()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // In quick-switch mode the header's back action calls `onNavigateUp`, and the switcher
        // only raises `onChangeOrganisation`; the view model is not involved here.
        if (displayQuickSwitch) {
            PageHeader(
                topPadding = paddingValues.calculateTopPadding(),
                title = stringResource(R.string.join_workspace),
                style = style,
                action = PageHeaderAction.Back(
                    onClick = onNavigateUp
                )
            )
            Spacer(Modifier.height(20.dp))

            OrganisationSwitcher(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp
                ),
                organisationName = workspaceState.organisationName,
                enabled = workspaceState.organisationSwitcherEnabled,
                onClick = onChangeOrganisation
            )
            Spacer(Modifier.height(10.dp))
        }

        // Join a Workspace
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(
                    start = 24.dp,
                    top = 30.dp,
                    end = 24.dp,
                    bottom = 20.dp
                ),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.join_workspace),
                color = colors.primaryTextColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 32.sp
            )

            Text(
                text = stringResource(R.string.organisation_select_info),
                color = Color.metal,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }

        // In quick-switch mode the field is transparent over the page background; otherwise it is
        // white so it blends with the white title block above.
        SearchField(
            query = searchText,
            placeholder = stringResource(R.string.search),
            backgroundColor = if (displayQuickSwitch) {
                Color.Transparent
            } else {
                Color.White
            },
            onQueryChange = {
                viewModel.onSearchTextChange(it)
                scope.launch {
                    // `scrollToItem` suspends, so it runs in the remembered scope; jumping to
                    // index 0 after each keystroke means a shorter result list never opens
                    // scrolled past its end.
                    listState.scrollToItem(0)
                }
            },
            onClear = {
                viewModel.onSearchTextChange("")
                scope.launch {
                    // Clearing sends an empty query through the same path as typing, and it also
                    // resets the scroll position.
                    listState.scrollToItem(0)
                }
            }
        )

        // Example: with query "abc", no results and not loading, the empty-state view is shown.
        // While loading with no results, neither branch matches and only the loading overlay
        // appears. While loading with results, the old list stays visible. With a blank query and
        // no results, the list shows only the create row.
        when {
            searchText.isNotBlank() && searchResults.isEmpty() && !workspaceState.isLoading -> {
                // The empty state skips the example template step and asks the view model to
                // create a blank workspace.
                EmptyWorkspaces(onClick = {
                    viewModel.onEvent(JoinWorkspaceEvent.OnCreateWorkspaceSelected(null))
                })
            }

            !workspaceState.isLoading || searchResults.isNotEmpty() -> {
                // `weight(1f)` makes the list take the column's remaining height, so the list
                // scrolls and does not push the content off screen.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    state = listState
                ) {
                    items(searchResults.size) { index ->
                        val workspace = searchResults[index]
                        // `canCreate` follows `isExample`, so example rows are shown as templates
                        // to create rather than existing workspaces to join.
                        JoinWorkspaceRow(
                            name = workspace.name,
                            description = workspace.description,
                            info = workspace.userCount.asString(context),
                            canCreate = workspace.isExample,
                            onClick = {
                                if (workspace.isExample) {
                                    // An example row is turned into an `ExampleWorkspace` built
                                    // from its name and recommended flag with an empty list, and
                                    // it takes the create path rather than the join path.
                                    val exampleWorkspace = ExampleWorkspace(
                                        workspace.name,
                                        workspace.isRecommended,
                                        listOf()
                                    )
                                    viewModel.onEvent(
                                        JoinWorkspaceEvent.OnCreateWorkspaceSelected(
                                            exampleWorkspace
                                        )
                                    )
                                } else {
                                    // Non-example rows are sent to the view model as they are, to
                                    // be joined.
                                    viewModel.onEvent(JoinWorkspaceEvent.OnWorkspaceSelected(workspace))
                                }
                            }
                        )
                        // Every divider except the last is inset 20dp, so the final result is
                        // closed off by a full-width line above the create row.
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(0.5.dp)
                                .padding(
                                    start = if (index == searchResults.size - 1) 0.dp else 20.dp
                                ),
                            color = colors.dividerColor
                        )
                    }

                    // This create row is always added after the results, even when there are none,
                    // so workspace creation is reachable from every non-loading list.
                    item {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White)
                                .clickable {
                                    // A null template here means creating a workspace from
                                    // scratch, the same event the empty state sends.
                                    viewModel.onEvent(
                                        JoinWorkspaceEvent.OnCreateWorkspaceSelected(
                                            null
                                        )
                                    )
                                }
                                .padding(
                                    start = 20.dp,
                                    top = 20.dp,
                                    end = 20.dp,
                                    bottom = 20.dp
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                modifier = Modifier.weight(1f),
                                text = stringResource(R.string.create_new_workspace),
                                color = colors.primaryTextColor,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium
                            )


                            // The empty content description leaves the chevron without its own
                            // label; the row's text carries the meaning.
                            Icon(
                                painter = painterResource(CoreR.drawable.chevron_right),
                                contentDescription = "",
                                modifier = Modifier
                                    .width(LocalDimens.current.rightChevronSize)
                                    .height(LocalDimens.current.rightChevronSize),
                                tint = colors.chevron
                            )
                        }
                    }
                }
            }
        }


    }

    // This is emitted after the main column no matter which list branch ran; when loading with no
    // results, it is the only thing that shows activity.
    if (workspaceState.isLoading) {
        LoadingScreen()
    }

    // The prompt's actions are passed through unchanged; dismissing it sends the same event as
    // dismissing the error alert.
    workspaceState.joinPrompt?.let {
        Prompt(
            title = it.title.asString(context),
            message = it.message.asString(context),
            actions = it.actions,
            onDismiss = {
                viewModel.onEvent(JoinWorkspaceEvent.OnDismissErrorAlert)
            }
        )
    }

    // The trailing lambda is the alert's dismiss handler; title and message are resolved against
    // the current context.
    workspaceState.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
        ) {
            // The prompt and the alert share one dismiss event, so the view model has to clear
            // whichever of them is showing.
            viewModel.onEvent(JoinWorkspaceEvent.OnDismissErrorAlert)
        }
    }
}
