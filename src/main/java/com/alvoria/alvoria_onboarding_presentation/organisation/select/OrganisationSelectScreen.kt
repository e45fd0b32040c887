/*
 * Renders the organisation-picking step of onboarding as a composable that reads an
 * OrganisationSelectViewModel and sends user actions back to it as OrganisationSelectEvent values.
 * The view model's state, two StateFlow lists and a paging flow of search results decide which
 * body is shown: a blank skip screen, a no-results panel with a request button, a loader, an empty
 * state, or a lazy list of either search hits or the user's and suggested organisations. The
 * caller's navigation callbacks are reached only through the view model's uiEvent stream, which a
 * one-time effect maps onto them, except for onRequestNewOrganisation, which a click calls
 * directly. Loading, error and confirmation overlays are composed after the body.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.select

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.alvoria.alvoria_onboarding_domain.model.OrganisationSelectType
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.alvoria_onboarding_presentation.model.OrganisationSelectResult
import com.alvoria.alvoria_onboarding_presentation.model.SelectedOrganisation
import com.alvoria.alvoria_onboarding_presentation.organisation.select.components.OrganisationLoadingRow
import com.alvoria.alvoria_onboarding_presentation.organisation.select.components.OrganisationRow
import com.alvoria.alvoria_onboarding_presentation.organisation.select.components.OrganisationSelectButtonRow
import com.alvoria.alvoria_onboarding_presentation.organisation.select.components.OrganisationSelectEmptyState
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.SearchField
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.header.progress.ProgressHeaderState
import com.alvoria.core_ui.components.launch_effects.ScreenResumeLaunchedEffect
import com.alvoria.core_ui.components.misc.isKeyboardVisible
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.theme.metal

/**
 * Takes the view model as its only source of page state, while the caller supplies the optional
 * progress header, the outer insets, the header style and four callbacks. canNavigateUp defaults
 * to true and only decides whether the page header gets a back action.
 */
@Composable
fun OrganisationSelectScreen(
    viewModel: OrganisationSelectViewModel,
    state: ProgressHeaderState?,
    paddingValues: PaddingValues,
    style: PageHeaderStyle,
    canNavigateUp: Boolean = true,
    onNavigateUp: () -> Unit,
    onOrganisationSelected: (SelectedOrganisation) -> Unit,
    onSkipWorkspaceSelect: (OrganisationSelectResult) -> Unit,
    onRequestNewOrganisation: () -> Unit,
) {
    val pageState = viewModel.state
    val colors = LocalAlvoriaColors.current
    val localContext = LocalContext.current
    // The query is held here as well as in the view model, so the branch conditions below compare
    // against exactly what the user typed; rememberSaveable keeps it across configuration changes.
    var search by rememberSaveable { mutableStateOf("") }
    // Both lists are collected from StateFlows, so the first composition sees each flow's current
    // value and every later emission recomposes the screen.
    val usersOrganisations by viewModel.usersOrganisations.collectAsState()
    val suggestedOrganisations by viewModel.suggestedOrganisations.collectAsState()
    // The paging items expose itemCount, load states and indexed access; reading an index returns
    // the item, or null while it is not loaded, and tells the pager which position is being
    // accessed.
    val searchResults = viewModel.searchResults.collectAsLazyPagingItems()
    // Read on each composition so the bottom inset can be dropped while the keyboard is open.
    val keyboardVisible = isKeyboardVisible()

    // Keyed on a constant, so the collector starts once when the screen enters composition and is
    // cancelled only when it leaves. The when covers the three event types and forwards each
    // payload to its matching callback.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                is OrganisationSelectUiEvent.NavigateUp -> onNavigateUp()
                is OrganisationSelectUiEvent.OrganisationSelected -> onOrganisationSelected(
                    uiEvent.organisation,
                )

                is OrganisationSelectUiEvent.OnSkipWorkspaceSelect -> onSkipWorkspaceSelect(
                    uiEvent.result,
                )
            }
        }
    }

    // Restarts whenever the progress value changes and pushes it into the shared progress header;
    // when no header state is passed in, the safe call makes this do nothing.
    LaunchedEffect(pageState.onboardingProgress) {
        state?.updateProgress(pageState.onboardingProgress)
    }

    // Forwards the resume signal from ScreenResumeLaunchedEffect to the view model as
    // OnScreenResumed.
    ScreenResumeLaunchedEffect {
        viewModel.onEvent(OrganisationSelectEvent.OnScreenResumed)
    }

    when {
        // While skipping, only an empty full-size box in the page background colour is drawn; the
        // LoadingScreen composed further down, whose condition includes isSkipping, supplies the
        // visible content.
        pageState.isSkipping -> Box(
            Modifier
                .fillMaxSize()
                .background(colors.pageBackground),
        )

        else ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.secondaryPageBackground)
                    .imePadding()
                    .padding(
                        top = when {
                            // When the page header is shown it receives the top inset itself
                            // through topPadding, so the column must not add it again; without the
                            // header the column pads by the inset.
                            pageState.displayHeader -> 0.dp
                            else -> paddingValues.calculateTopPadding()
                        },
                        bottom = when {
                            // imePadding above already lifts the content over the keyboard, so the
                            // outer bottom inset is dropped while the keyboard is visible to avoid
                            // stacking both.
                            keyboardVisible -> 0.dp
                            else -> paddingValues.calculateBottomPadding()
                        },
                    ),
            ) {
                if (pageState.displayHeader) {
                    PageHeader(
                        title = stringResource(id = R.string.select_your_organisation_title),
                        style = style,
                        topPadding = paddingValues.calculateTopPadding(),
                        action = if (canNavigateUp) {
                            // Back goes to the view model as OnBackPressed; onNavigateUp is called
                            // only from the NavigateUp ui event handled by the collector above.
                            PageHeaderAction.Back { viewModel.onEvent(OrganisationSelectEvent.OnBackPressed) }
                        } else {
                            null
                        },
                    )
                }
                // Fixed white intro block with the title and explanatory text, present in every
                // non-skipping state.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(
                            start = 24.dp,
                            top = 30.dp,
                            end = 24.dp,
                            bottom = 20.dp,
                        ),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    Text(
                        text = stringResource(id = R.string.organisation_select_title),
                        fontSize = 24.sp,
                        lineHeight = 32.sp,
                        color = colors.primaryTextColor,
                        fontWeight = FontWeight.Medium,
                    )
                    Text(
                        text = stringResource(id = R.string.organisation_select_info),
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                        color = Color.metal,
                    )
                }
                // Each change updates the local query and the view model together so the two stay
                // equal; clearing sets both back to the empty string, which returns the body to
                // the non-search lists.
                SearchField(
                    query = search,
                    placeholder = stringResource(id = R.string.search),
                    onQueryChange = {
                        search = it
                        viewModel.onSearchTextChange(it)
                    },
                    onClear = {
                        search = ""
                        viewModel.onSearchTextChange("")
                    },
                )
                // Weight 1 gives this box all the height left under the header, intro and search
                // field, so the lazy list scrolls inside it rather than pushing the search field
                // off screen.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f, fill = true),
                    Alignment.TopStart,
                ) {
                    // Branches are checked in order and the first match wins. Search mode starts
                    // at three characters: "ab" (length 2) keeps the user and suggested lists,
                    // while "abc" (length 3) switches to search results.
                    when {
                        // The no-results panel needs all four conditions: the query is long
                        // enough, the pager has no items, the view model reports that this exact
                        // query finished, and the source refresh is not loading. Matching
                        // lastCompletedSearch to search keeps an empty result for "abc" from being
                        // shown while the user has already typed "abcd".
                        search.length > 2 &&
                            searchResults.itemCount == 0 &&
                            pageState.lastCompletedSearch == search &&
                            searchResults.loadState.source.refresh is LoadState.NotLoading -> {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                Text(
                                    text = stringResource(id = R.string.empty_search_results),
                                    color = colors.primaryTextColor,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 30.dp,
                                            top = 20.dp,
                                            end = 30.dp,
                                            bottom = 0.dp,
                                        )
                                        .wrapContentHeight(Alignment.CenterVertically),
                                )
                                Text(
                                    text = stringResource(id = R.string.empty_org_search_message),
                                    color = colors.primaryTextColor,
                                    fontSize = 15.sp,
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 30.dp,
                                            top = 5.dp,
                                            end = 30.dp,
                                            bottom = 20.dp,
                                        )
                                        .wrapContentHeight(Alignment.CenterVertically),
                                )
                                // Always drawn beneath the no-results texts, so the user can ask
                                // for an organisation the search did not find.
                                OrganisationSelectButtonRow(
                                    title = stringResource(id = R.string.request_organisation),
                                    fullWidthDivider = true,
                                ) {
                                    // The view model is told first, then the caller's callback
                                    // runs, both within the same click.
                                    viewModel.onEvent(OrganisationSelectEvent.OnRequestNewOrganisation)
                                    onRequestNewOrganisation()
                                }
                            }
                        }

                        // Reached when a search-length query has no items but the first branch
                        // failed, for example while the refresh is still loading or before
                        // lastCompletedSearch matches the query, so a loader takes the list's
                        // place.
                        search.length > 2 && searchResults.itemCount == 0 ->
                            LoadingScreen()

                        // The empty state needs the page not loading, no active search (under
                        // three characters) and all three sources empty. If the view model is
                        // still loading, the else branch renders an empty list while the
                        // LoadingScreen below is shown.
                        pageState.isLoading.not() &&
                            search.length < 3 &&
                            searchResults.itemCount == 0 &&
                            usersOrganisations.isEmpty() &&
                            suggestedOrganisations.isEmpty() -> {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .padding(
                                        start = 30.dp,
                                        top = 0.dp,
                                        end = 30.dp,
                                        bottom = 50.dp,
                                    ),
                                contentAlignment = Alignment.Center,
                            ) {
                                OrganisationSelectEmptyState()
                            }
                        }

                        else -> {
                            // Remembered inside this branch only, so the scroll position is kept
                            // while the else branch stays selected and starts from the top again
                            // after another branch has taken over.
                            val scrollState = rememberLazyListState()
                            LazyColumn(
                                Modifier.fillMaxSize(),
                                state = scrollState,
                            ) {
                                // Search hits and the two stored lists are never shown together: a
                                // query of three or more characters shows only paging results, and
                                // anything shorter shows the user's list followed by the suggested
                                // list.
                                when {
                                    search.length > 2 -> {
                                        // The first item in search mode is always this
                                        // header row, before any results.
                                        item(content = lambda1)

                                        // The count comes from the pager and can include positions
                                        // whose items are not loaded yet.
                                        items(
                                            count = searchResults.itemCount,
                                        ) { index ->
                                            val organisation = searchResults[index]

                                            // A null item is a position the pager has not loaded,
                                            // so a loading row holds its place until the data
                                            // arrives and the row recomposes.
                                            if (organisation != null) {
                                                OrganisationRow(
                                                    name = organisation.name,
                                                    odsCode = organisation.nationalCode,
                                                ) {
                                                    // The selection is sent with SEARCH_RESULT so the
                                                    // view model can tell which source the organisation
                                                    // came from; the other two lists send USER and
                                                    // SUGGESTED.
                                                    viewModel.onEvent(
                                                        OrganisationSelectEvent.OnOrganisationSelected(
                                                            organisation,
                                                            OrganisationSelectType.SEARCH_RESULT,
                                                        ),
                                                    )
                                                }
                                            } else {
                                                OrganisationLoadingRow()
                                            }
                                            // Every row gets a divider. Rows are inset by 15dp
                                            // except the last, which runs full width: with 3
                                            // items, indices 0 and 1 are inset and index 2 is not.
                                            HorizontalDivider(
                                                modifier = Modifier
                                                    .padding(
                                                        start = if (index == searchResults.itemCount - 1) {
                                                            0.dp
                                                        } else {
                                                            15.dp
                                                        },
                                                    )
                                                    .fillMaxWidth(),
                                                color = colors.dividerColor,
                                            )
                                        }
                                    }

                                    else -> {
                                        // Each section, a header item followed by its rows, is
                                        // added only when its list is non-empty, so an empty list
                                        // leaves no header behind; the user's organisations always
                                        // come before the suggested ones.
                                        if (usersOrganisations.isNotEmpty()) {
                                            item(content = lambda2)
                                            items(count = usersOrganisations.size) { index ->
                                                val organisation = usersOrganisations[index]
                                                OrganisationRow(
                                                    name = organisation.name,
                                                    odsCode = organisation.nationalCode,
                                                ) {
                                                    viewModel.onEvent(
                                                        OrganisationSelectEvent.OnOrganisationSelected(
                                                            organisation = organisation,
                                                            type = OrganisationSelectType.USER,
                                                        ),
                                                    )
                                                }
                                                // Same divider rule as the search list, written with
                                                // the comparison reversed: inset unless this is the
                                                // final row of the user's list.
                                                HorizontalDivider(
                                                    modifier = Modifier
                                                        .padding(
                                                            start = if (index != (usersOrganisations.size - 1)) {
                                                                15.dp
                                                            } else {
                                                                0.dp
                                                            },
                                                        )
                                                        .fillMaxWidth(),
                                                    color = colors.dividerColor,
                                                )
                                            }
                                        }
                                        if (suggestedOrganisations.isNotEmpty()) {
                                            item(content = lambda3)
                                            items(count = suggestedOrganisations.size) { index ->
                                                val organisation = suggestedOrganisations[index]
                                                OrganisationRow(
                                                    name = organisation.name,
                                                    odsCode = organisation.nationalCode,
                                                ) {
                                                    viewModel.onEvent(
                                                        OrganisationSelectEvent.OnOrganisationSelected(
                                                            organisation = organisation,
                                                            type = OrganisationSelectType.SUGGESTED,
                                                        ),
                                                    )
                                                }
                                                // The final suggested row closes the list with a
                                                // full-width divider, and earlier rows use the 15dp
                                                // inset.
                                                HorizontalDivider(
                                                    modifier = Modifier
                                                        .padding(
                                                            start = if (index != (suggestedOrganisations.size - 1)) {
                                                                15.dp
                                                            } else {
                                                                0.dp
                                                            },
                                                        )
                                                        .fillMaxWidth(),
                                                    color = colors.dividerColor,
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }
    when {
        // Composed after the body, so it is added on top of it whenever the page is loading or
        // skipping; during skipping, the only other content is the blank box.
        pageState.isLoading || pageState.isSkipping -> LoadingScreen()
    }

    // Shown for as long as errorAlert is non-null. Dismissing sends OnDismissErrorAlert, and the
    // title and message text are resolved against the current context on each composition.
    pageState.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(localContext),
            message = it.message.asString(localContext),
            onDismiss = { viewModel.onEvent(OrganisationSelectEvent.OnDismissErrorAlert) },
        )
    }
    // The confirmation prompt is driven by its own nullable state and passes its actions through
    // unchanged; its dismiss sends the same OnDismissErrorAlert event as the error alert.
    pageState.confirmationPrompt?.let {
        Prompt(
            title = it.title.asString(localContext),
            message = it.message.asString(localContext),
            actions = it.actions,
            onDismiss = { viewModel.onEvent(OrganisationSelectEvent.OnDismissErrorAlert) },
        )
    }
}
