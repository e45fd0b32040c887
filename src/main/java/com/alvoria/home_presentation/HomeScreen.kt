/*
 * Renders the home page from the view model's state and sends user actions back to it as
 * HomeScreenEvent values. Two collectors, started once, turn the view model's UI events and
 * navigation events into platform actions (snackbar, call, email, clipboard) and the caller's
 * callbacks. The body shows a header, an optional workspace switcher, a recent-items row, a Scribe
 * interest button and grouped option cards, and it records the on-screen bounds of certain targets
 * as they are laid out. Those bounds place a paged tooltip walkthrough, and state flags choose the
 * overlays drawn after the body: loading, one bottom sheet or prompt, and an error alert.
 */
package com.alvoria.home_presentation

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.layout.PaddingValues
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.alert.NotificationPermissionPrompt
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.launch_effects.ScreenResumeLaunchedEffect
import com.alvoria.core_ui.components.modal.ActionSheet
import com.alvoria.core_ui.components.switcher.WorkspaceSwitcherContainer
import com.alvoria.core_ui.components.tooltip.Tooltip
import com.alvoria.core_ui.components.tooltip.TooltipTipPosition
import com.alvoria.core_ui.components.tooltip.WalkthroughSheet
import com.alvoria.core_ui.extensions.gesturesDisabled
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.theme.brandGrey30
import com.alvoria.core_ui.theme.brandGreen100
import com.alvoria.email_domain.model.Email
import com.alvoria.email_domain.util.ExternalEmailUtil
import com.alvoria.gp_domain.model.GPContact
import com.alvoria.home_domain.model.HomePageOptionType
import com.alvoria.home_domain.model.HomePageWalkthrough
import com.alvoria.home_presentation.components.ScribeRegisterInterestButton
import com.alvoria.home_presentation.recent.RecentItemColumn
import com.alvoria.home_presentation.recent.RecentItemOptionsScreen
import com.alvoria.number_domain.model.HospitalNumber
import com.alvoria.number_domain.util.ExternalCallUtil

@Composable
fun HomeScreen(
    viewModel: HomeScreenViewModel = hiltViewModel(),
    onNavigate: (UIEvent.Navigate) -> Unit,
    snackbarHostState: SnackbarHostState,
    paddingValues: PaddingValues,
    onOptionSelected: (HomePageOptionType) -> Unit,
    onEditNumber: (HospitalNumber) -> Unit,
    onEditEmail: (Email) -> Unit,
    onGpSelected: (GPContact) -> Unit,
    onSwitchWorkspaceSelected: () -> Unit,
    onScribeInterest: () -> Unit,
) {
    // Every part of the screen below reads this one state object, and all user actions go back
    // through viewModel.onEvent, except the settings button and the Scribe callback.
    val state = viewModel.state
    val colors = LocalAlvoriaColors.current
    val spacing = LocalSpacing.current
    val context = LocalContext.current
    val activity = LocalActivity.current
    // skipPartiallyExpanded makes each sheet open fully rather than stopping halfway. The three
    // modal sheets below share this one state, and the if/else-if chain means only one of them is
    // composed at a time.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The launcher is registered during composition so it exists before any click. It is launched
    // only from the notification prompt's onAllow, and the system dialog's grant result goes
    // straight to the view model.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            viewModel.onEvent(HomeScreenEvent.OnNotificationSystemAlertResponse(isGranted))
        }
    )
    // These rectangles hold the walkthrough targets' bounds relative to the root layout.
    // onGloballyPositioned callbacks overwrite them after each layout pass. They start as
    // Rect.Zero, and the top > 10f check before the tooltip treats that as a target that has not
    // been placed.
    var contactGpRectangle by remember {
        mutableStateOf(Rect.Zero)
    }
    var inboxRectangle by remember {
        mutableStateOf(Rect.Zero)
    }
    var directoryRectangle by remember {
        mutableStateOf(Rect.Zero)
    }
    var scribeRectangle by remember {
        mutableStateOf(Rect.Zero)
    }

    // This one is only updated while the switcher is displayed. If the switcher is hidden, the
    // WORKSPACES step keeps an empty rectangle.
    var workspaceSwitcherRectangle by remember {
        mutableStateOf(Rect.Zero)
    }

    // The constant key starts this collector once when HomeScreen enters composition, and
    // recomposition does not restart it. It runs until the screen leaves composition.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { uiEvent ->
            when (uiEvent) {
                is UIEvent.Navigate -> {
                    onNavigate(uiEvent)
                }

                is UIEvent.ShowSnackbar -> {
                    // showSnackbar suspends until the snackbar is dismissed. Because collect
                    // handles events one after another, later UI events on this stream wait until
                    // then.
                    snackbarHostState.showSnackbar(
                        message = uiEvent.message.asString(context)
                    )
                }
                is UIEvent.Call -> context.startActivity(ExternalCallUtil.intent(uiEvent.number))
                is UIEvent.Email -> ExternalEmailUtil.sendEmail(uiEvent.email, context = context)
                is UIEvent.Copy -> {
                    // The safe cast gives null if the service is not a ClipboardManager. In that
                    // case nothing is copied, but the confirmation snackbar below still shows.
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    clipboard?.setPrimaryClip(ClipData.newPlainText("email", uiEvent.value))
                    // The text comes from the directory_presentation module's resources, not from
                    // this module's R.
                    snackbarHostState.showSnackbar(context.getString(com.alvoria.directory_presentation.R.string.address_copied))
                }
                else -> {}
            }
        }
    }

    // Navigation events have their own collector, so a pending snackbar in the other stream never
    // holds them up. Each event type maps one-to-one to a caller callback.
    LaunchedEffect(true) {
        viewModel.navEvent.collect { uiEvent ->
            when (uiEvent) {
                is HomeScreenNavEvent.EditEmailSelected -> {
                    onEditEmail(uiEvent.email)
                }

                is HomeScreenNavEvent.EditNumberSelected -> {
                    onEditNumber(uiEvent.number)
                }

                is HomeScreenNavEvent.GPContactSelected -> {
                    onGpSelected(uiEvent.gpContact)
                }

                is HomeScreenNavEvent.OptionSelected -> {
                    onOptionSelected(uiEvent.option)
                }
            }
        }
    }

    // Sends OnResumed with the current activity. If LocalActivity provides no activity, no event
    // is sent.
    ScreenResumeLaunchedEffect {
        activity?.let {
            viewModel.onEvent(HomeScreenEvent.OnResumed(it))
        }
    }

    // The header and switcher stay fixed while the inner Column scrolls. The tooltip, loading
    // screen, sheets and alert are emitted after this Column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.secondaryPageBackground)
    ) {
        // The settings action calls onOptionSelected directly. Option rows instead go through
        // OnHomePageOptionSelected and come back, if at all, as a navEvent.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(id = R.string.home),
            action = PageHeaderAction.Logo(),
            rightAction = PageHeaderAction.Settings {
                onOptionSelected(HomePageOptionType.SETTINGS)
            }
        )
        // Comparing with true means the switcher appears only when the flag is exactly true. Its
        // bounds feed the WORKSPACES walkthrough step.
        if (state.displayWorkspaceSwitcher == true) {
            WorkspaceSwitcherContainer(
                modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                    workspaceSwitcherRectangle = layoutCoordinates.boundsInRoot()
                },
                workspaceName = state.workspaceName,
                organisationName = state.organisationName,
                enabled = state.workspaceSwitcherEnabled,
                onClick = onSwitchWorkspaceSelected
            )
        }
        // Bottom padding keeps the last card clear of the bottom inset. gesturesDisabled is passed
        // true while any walkthrough steps remain in state.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = paddingValues.calculateBottomPadding())
                .verticalScroll(rememberScrollState())
                .gesturesDisabled(disabled = state.walkthroughs.isNotEmpty())
        ) {
            // The 20dp gap at the top is part of the scrolling content.
            Spacer(modifier = Modifier.height(20.dp))
            // The whole recent section, including its divider and spacers, is skipped when there
            // are no recent items, so the Scribe button or the first card moves up.
            if (state.recentItems.isNotEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(
                            start = spacing.homePageSidePadding,
                            end = spacing.homePageSidePadding,
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the title take the leftover width, which pushes the Change
                    // label to the end of the row.
                    Text(
                        text = stringResource(id = R.string.recent),
                        modifier = Modifier.weight(1f),
                        color = colors.primaryTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    // fillMaxHeight followed by wrapContentHeight centres the label in the 40dp
                    // row. clip gives its press feedback rounded corners.
                    Text(
                        text = stringResource(id = R.string.change),
                        modifier = Modifier
                            .fillMaxHeight()
                            .wrapContentHeight(Alignment.CenterVertically)
                            .clip(RoundedCornerShape(4.dp))
                            .clickable {
                                viewModel.onEvent(HomeScreenEvent.OnChangeRecentItemsSelected)
                            },
                        color = colors.primaryTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                }

                // The fixed 64dp height and the 10dp spacing apply to every recent item. The side
                // padding goes in contentPadding, so items can scroll under the edges.
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp),
                    contentPadding = PaddingValues(
                        start = spacing.homePageSidePadding,
                        end = spacing.homePageSidePadding
                    ),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each item is captured per index, so the click lambda always reports the item
                    // that was drawn in that slot.
                    items(state.recentItems.size) { index ->
                        val item = state.recentItems[index]
                        // The icon is resolved per item by the view model. The tap event carries
                        // the item itself, not its index.
                        RecentItemColumn(
                            name = item.name,
                            icon = viewModel.icon(item),
                            hospitalName = item.hospitalName,
                            onClick = {
                                viewModel.onEvent(HomeScreenEvent.OnRecentItemSelected(item))
                            }
                        )
                    }
                }
                Spacer(modifier = Modifier.height(24.dp))
                // The Box centres a short 80dp divider across the full width.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    HorizontalDivider(
                        modifier = Modifier.width(80.dp),
                        thickness = 1.dp,
                        color = Color.brandGrey30
                    )
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
            
            // Register interest in Scribe button
            if (state.canRegisterScribeInterest) {
                // Tapping first notifies the view model and then calls the caller's
                // onScribeInterest. Cancelling only notifies the view model.
                ScribeRegisterInterestButton(
                    onClick = {
                        viewModel.onEvent(HomeScreenEvent.OnScribeInterestSelected)
                        onScribeInterest()
                    },
                    onCancel = {
                        viewModel.onEvent(HomeScreenEvent.OnCancelScribeInterest)
                    },
                )
                // The spacer is inside the if, so no gap is left when the button is hidden.
                Spacer(modifier = Modifier.height(16.dp))
            }
            
            // state.options is a list of groups. Each non-empty group becomes one rounded card
            // followed by a 16dp spacer, and an empty group adds nothing.
            state.options.forEach { options ->
                if (options.isNotEmpty()) {
                    // The border and the background use the same 10dp shape, so the fill does not
                    // poke past the rounded outline.
                    Column(
                        modifier = Modifier.padding(
                            start = spacing.homePageSidePadding,
                            end = spacing.homePageSidePadding
                        ).fillMaxWidth()
                            .border(width = 1.dp, Color(0xFFF2F2F5), RoundedCornerShape(10.dp))
                            .background(colors.pageBackground, RoundedCornerShape(10.dp))
                    ) {
                        // The index flags shape each row. In a group of 3, row 0 is top, rows 0
                        // and 1 show a divider, and row 2 is bottom without one. A one-row group
                        // is both top and bottom and has no divider.
                        options.forEachIndexed { index, option ->
                            HomeOptionRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(64.dp)
                                    .onGloballyPositioned { layoutCoordinates ->
                                        when (option.type) {
                                            // Only these four option types record bounds, and
                                            // other types are ignored. If two rows share a type,
                                            // the latest position callback overwrites the
                                            // rectangle.
                                            HomePageOptionType.CONTACT_GP -> {
                                                contactGpRectangle = layoutCoordinates.boundsInRoot()
                                            }

                                            HomePageOptionType.INBOX -> {
                                                inboxRectangle = layoutCoordinates.boundsInRoot()
                                            }

                                            HomePageOptionType.DIRECTORY -> {
                                                directoryRectangle = layoutCoordinates.boundsInRoot()
                                            }

                                            HomePageOptionType.SCRIBE -> {
                                                scribeRectangle = layoutCoordinates.boundsInRoot()
                                            }

                                            else -> {}
                                        }
                                    },
                                option = option,
                                showDivider = index < options.lastIndex,
                                isTop = index == 0,
                                isBottom = index == options.lastIndex,
                                onClick = {
                                    viewModel.onEvent(HomeScreenEvent.OnHomePageOptionSelected(option))
                                }
                            )
                        }
                    }
                    // The spacer sits inside the isNotEmpty check, so it follows only cards that
                    // were drawn.
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
    // Tooltips show only when the intro sheet is closed (no walkthroughTitleData) and steps exist.
    // The page number is 1-based, so with 3 steps, page 3 shows the last step and page 4 shows
    // nothing.
    if (state.walkthroughTitleData == null && state.walkthroughs.isNotEmpty() && state.walkthroughs.size >= state.currentWalkthroughPage) {
        // Subtracting 1 turns the 1-based page into a list index: page 1 reads walkthroughs[0].
        val currentWalkthrough = state.walkthroughs[state.currentWalkthroughPage - 1]
        // Density converts between the dp insets and screen height and the pixel rectangles from
        // boundsInRoot.
        val density = LocalDensity.current
        // Each walkthrough type picks the rectangle recorded for its target. Unmatched types get
        // Rect.Zero, which the check below suppresses.
        val rect = when (currentWalkthrough.type) {
            HomePageWalkthrough.CONTACT_GP -> contactGpRectangle
            HomePageWalkthrough.DIRECTORY -> directoryRectangle
            HomePageWalkthrough.INBOX -> inboxRectangle
            HomePageWalkthrough.WORKSPACES -> {
                // Shrink the highlighted area to the visible part of the switcher
                workspaceSwitcherRectangle.let { container ->
                    val startInset = with(density) { 12.dp.toPx() }
                    // The start inset trims both the left and right edges, and the end inset trims
                    // only the bottom. At density 2, a 0..400px wide container becomes 24..376px
                    // and its bottom moves up 14px.
                    val endInset = with(density) { 7.dp.toPx() }
                    Rect(
                        left = container.left + startInset,
                        top = container.top,
                        right = container.right - startInset,
                        bottom = container.bottom - endInset
                    )
                }
            }
            HomePageWalkthrough.SCRIBE -> scribeRectangle
            else -> Rect.Zero
        }
        // The tooltip only shows once its target has a measured top below 10px. Worked tip side:
        // an 800dp screen at density 2 has a 1600px height, so half is 800px. A target spanning
        // 1000–1128px has its centre at 1064px, which is above half, so the tip is BOTTOM_CENTER.
        // A target at 200–328px gives TOP_CENTER.
        if (rect.top > 10f) {
            // topPadding is the target's bottom edge in dp. bottomPadding is the distance from the
            // target's top to the bottom of the screen: with an 800dp screen and a target top at
            // 300dp, bottomPadding is 500dp.
            Tooltip(
                title = currentWalkthrough.title.asString(context),
                titleIcon = currentWalkthrough.titleIcon,
                message = currentWalkthrough.message.asString(context),
                totalPages = state.walkthroughs.size,
                currentPage = state.currentWalkthroughPage,
                // Tip side depends on whether the target's centre is in the lower half of the screen
                tipPosition = if (rect.top + (rect.bottom - rect.top) / 2 > with(density) { (LocalConfiguration.current.screenHeightDp.dp).toPx() } / 2) TooltipTipPosition.BOTTOM_CENTER else TooltipTipPosition.TOP_CENTER,
                topPadding = with(density) { rect.bottom.toDp() },
                bottomPadding = LocalConfiguration.current.screenHeightDp.dp - with(density) { rect.top.toDp() },
                highlightRect = rect,
                onClose = {
                    viewModel.onEvent(HomeScreenEvent.OnCloseTooltip)
                },
                onNext = {
                    viewModel.onEvent(HomeScreenEvent.OnNextTooltip)
                },
                onPrevious = {
                    viewModel.onEvent(HomeScreenEvent.OnPreviousTooltip)
                }
            )
        }
    }
    // The loading screen does not block the overlays after it. A sheet, prompt or alert can still
    // be composed alongside it.
    if (state.isLoading) {
        LoadingScreen()
    }
    // This chain gives the overlays a priority order: intro sheet, recent-item actions, hidden
    // recent items, then the notification prompt. The prompt appears only when none of the sheet
    // conditions hold.
    if (state.walkthroughTitleData != null) {
        // Dismissing by swipe or outside tap sends the same OnCloseWalkthroughModal(true) as
        // cancel and close. An empty dragHandle and zero insets let the sheet content fill its own
        // edges.
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.onEvent(HomeScreenEvent.OnCloseWalkthroughModal(true))
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            // Each !! depends on the null check guarding this branch. Only onStart moves on to the
            // tooltip steps, by sending OnStartWalkthrough.
            WalkthroughSheet(
                title = state.walkthroughTitleData!!.title.asString(context),
                message = state.walkthroughTitleData!!.message.asString(context),
                cancelButtonTitle = state.walkthroughTitleData!!.cancelButtonTitle.asString(
                    context
                ),
                confirmButtonTitle = state.walkthroughTitleData!!.buttonTitle.asString(context),
                onCancel = {
                    viewModel.onEvent(HomeScreenEvent.OnCloseWalkthroughModal(true))
                },
                onStart = {
                    viewModel.onEvent(HomeScreenEvent.OnStartWalkthrough)
                },
                onClose = {
                    viewModel.onEvent(HomeScreenEvent.OnCloseWalkthroughModal(true))
                }
            )
        }
    } else if (state.isRecentItemSheetOpen) {
        // The sheet's title and options both come from state. A selection passes only the option's
        // tag to the view model.
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.onEvent(HomeScreenEvent.OnCloseActionSheet)
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            ActionSheet(
                title = state.recentItemSheetTitle.asString(context),
                options = state.recentItemSheetOptions,
                onSelect = { key ->
                    viewModel.onEvent(HomeScreenEvent.OnActionSheetOptionSelected(key.tag))
                }
            )
        }
    } else if (state.isHiddenRecentItemsSheetOpen) {
        // Dismissal shares OnCloseActionSheet with the recent-item sheet. RecentItemOptionsScreen
        // receives no arguments here.
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.onEvent(HomeScreenEvent.OnCloseActionSheet)
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
        ) {
            RecentItemOptionsScreen()
        }
    } else if (state.showNotificationPermissionSplash) {
        // On Android 13 (TIRAMISU) and above, onAllow opens the system permission dialog; on
        // earlier versions, no runtime request is made. In both cases the view model is told true
        // at once, before any system result comes through the launcher. Dismiss sends false and
        // launches nothing.
        NotificationPermissionPrompt(
            onAllow = {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
                viewModel.onEvent(HomeScreenEvent.OnNotificationPrePermissionPromptOptionSelected(true))
            },
            onDismiss = {
                viewModel.onEvent(HomeScreenEvent.OnNotificationPrePermissionPromptOptionSelected(false))
            }
        )
    }
    // The error alert sits outside the overlay chain, so it can appear together with a sheet, the
    // prompt or the loading screen.
    state.errorAlert?.let { alertData ->
        ErrorAlert(
            title = alertData.title.asString(context),
            message = alertData.message.asString(context),
            onDismiss = {
                viewModel.onEvent(HomeScreenEvent.OnDismissErrorAlert)
            }
        )
    }
}
