/*
 * Shows a GP practice's contact details from GPDetailsViewModel state and turns taps into
 * GPDetailsEvent calls on that view model. One-off GPDetailsUiEvent values from the view model's
 * uiEvent flow drive side effects: navigating, opening the dialer, opening a link, or calling
 * onMessageGp. User actions go through the view model first, and the results come back as new
 * state or UI events. Each time the screen reaches RESUMED, OnScreenResumed is sent. The loading
 * screen, number-choice sheet and message prompt are drawn after the main column so they appear
 * over it.
 */
package com.alvoria.contact_gp_presentation.gp_details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.alvoria.contact_gp_presentation.R
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.components.DataDisplayRow
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.Prompt
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.modal.ActionSheet
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The top inset from paddingValues goes to the header and the bottom inset goes to the outer
 * column. The opt-in covers ModalBottomSheet and its state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GPDetailsScreen(
    viewModel: GPDetailsViewModel,
    paddingValues: PaddingValues,
    onNavigate: (route: Any) -> Unit,
    onNavigateUp: () -> Unit,
    onMessageGp: () -> Unit
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current

    // The click lambdas below capture the state from the latest composition, so their blank checks
    // use the values that were on screen at that time.
    val state = viewModel.state
    // With skipPartiallyExpanded, the number sheet opens straight to full height, with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val lifecycleOwner = LocalLifecycleOwner.current
    // The lifecycle state is collected as Compose state so the effect keyed on it below restarts
    // on every lifecycle change.
    val lifecycleState by lifecycleOwner.lifecycle.currentStateFlow.collectAsState()

    // Runs on every lifecycle transition, but only RESUMED sends an event. The first display and
    // each return to this screen, such as coming back from the dialer or browser, ask the view
    // model to refresh.
    LaunchedEffect(key1 = lifecycleState) {
        when (lifecycleState) {
            Lifecycle.State.RESUMED -> viewModel.onEvent(GPDetailsEvent.OnScreenResumed)
            else -> {}
        }
    }

    // Keyed on a constant, so it starts once and keeps collecting until the screen leaves
    // composition. Events are handled one at a time, in order.
    LaunchedEffect(key1 = true) {
        viewModel.uiEvent.collect {
            when {
                it is GPDetailsUiEvent.Navigate -> {
                    onNavigate(it.route)
                }
                it is GPDetailsUiEvent.NavigateUp -> {
                    onNavigateUp()
                }
                it is GPDetailsUiEvent.Call -> {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call. The number string is parsed as the whole URI, so its scheme must
                    // already be part of it.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse(it.number)
                    context.startActivity(intent)
                }
                it is GPDetailsUiEvent.OpenUrl -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(it.url)
                    // If no app can handle the link, the event is dropped and the screen stays as
                    // it was, with no message to the user.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can open this link
                    }
                }
                it is GPDetailsUiEvent.OnMessageGp -> onMessageGp()
            }
        }
    }

    // The middle column takes weight(1f) so the buttons stay at the bottom and only the detail
    // rows scroll.
    Column(modifier = Modifier
        .fillMaxSize()
        .background(colors.secondaryPageBackground)
        .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        // Back goes through the view model, and the actual navigation comes back as a NavigateUp
        // UI event.
        PageHeader(
            title = state.title,
            topPadding = paddingValues.calculateTopPadding(),
            maxLines = 2,
            action = PageHeaderAction.Back { viewModel.onEvent(GPDetailsEvent.OnBackPressed) },
        )

        // The weight is applied before verticalScroll, which gives the scroll area a bounded
        // height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // Taps on a blank number are ignored. CallType.PRIVATE limits the call to this one
            // number.
            DataDisplayRow(
                title = stringResource(id = R.string.non_public),
                value = state.privateNumber,
                divider = true,
                chevron = true,
                valueColor = colors.contactGpBlue,
                onClick = { if (state.privateNumber.isNotBlank()) viewModel.onEvent(GPDetailsEvent.OnCallSelected(CallType.PRIVATE)) }
            )
            DataDisplayRow(
                title = stringResource(id = R.string.public_number),
                value = state.publicNumber,
                divider = true,
                chevron = true,
                valueColor = colors.contactGpBlue,
                onClick = { if (state.publicNumber.isNotBlank()) viewModel.onEvent(GPDetailsEvent.OnCallSelected(CallType.PUBLIC)) }
            )
            // This row shows a chevron but has no click handler.
            DataDisplayRow(
                title = stringResource(id = R.string.ods_code),
                value = state.odsCode,
                divider = true,
                chevron = true,
                valueColor = colors.contactGpBlue
            )
            DataDisplayRow(
                title = stringResource(id = R.string.website),
                value = state.website,
                divider = true,
                chevron = true,
                valueColor = colors.contactGpBlue,
                onClick = { if (state.website.isNotBlank()) viewModel.onEvent(GPDetailsEvent.OnWebsiteSelected) }
            )
            // The chevron and click only take effect when an address is present.
            DataDisplayRow(
                title = stringResource(id = R.string.address),
                value = state.address,
                divider = true,
                chevron = state.address.isNotBlank(),
                valueColor = colors.contactGpBlue,
                onClick = { if (state.address.isNotBlank()) viewModel.onEvent(GPDetailsEvent.OnAddressSelected) }
            )

            // Availability is UIText resolved with the context. The row appears only when the
            // resolved text is not blank, so a null or empty status hides the row entirely.
            state.availability?.asString(context)?.let {
                if (it.isNotBlank()) {
                    DataDisplayRow(
                        title = stringResource(id = R.string.gp_online_status),
                        value = state.availability!!.asString(context),
                        divider = true,
                        chevron = false,
                        valueColor = state.availabilityTextColor,
                        valueContainerColor = state.availabilityContainerColor
                    )
                }
            }

            // Closes the list with a thin divider under the last row.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.5.dp),
                color = colors.dividerColor
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalSpacing.current.formSidePadding,
                    end = LocalSpacing.current.formSidePadding,
                    bottom = LocalDimens.current.buttonMinimumBottomPadding
                ),
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            // This tap reaches onMessageGp only if the view model later emits OnMessageGp.
            if (state.canMessage) {
                PrimaryFormButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.message_gp),
                    onClick = {
                        viewModel.onEvent(GPDetailsEvent.OnMessageSelected)
                    }
                )
            }
            // CallType.BOTH leaves the choice of number to the view model, which can fill
            // numberSelections to open the sheet below.
            PrimaryFormButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.call_gp),
                onClick = {
                    viewModel.onEvent(GPDetailsEvent.OnCallSelected(CallType.BOTH))
                }
            )
        }
    }

    // Drawn after the main column, so it covers the content while loading.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The sheet is visible whenever numberSelections is non-empty. Dismissing it sends an empty
    // string as the selected number.
    if (state.numberSelections.isNotEmpty()) {
        ModalBottomSheet(
            onDismissRequest = {
                viewModel.onEvent(GPDetailsEvent.OnNumberSelected(""))
            },
            sheetState = sheetState,
            dragHandle = {},
            contentWindowInsets = { WindowInsets(0) },
        ) {
            ActionSheet(
                title = "",
                options = state.numberSelections.map {
                    // The tag is the first index of the value. With ["a","b","a"], the tags are 0,
                    // 1 and 0. Picking the third option sends entry 0, which holds the same "a",
                    // so duplicates still send the right number.
                    ActionSheetOption(
                        text = UIText.DynamicString(it),
                        type = ActionSheetOptionType.STANDARD,
                        tag = state.numberSelections.indexOf(it)
                    )
                },
                onSelect = {
                    // The option tag holds the index of the number in the selection list
                    if (state.numberSelections.size > it.tag) {
                        // The size check stops an out-of-range index if the list shrank between
                        // drawing the sheet and the tap.
                        viewModel.onEvent(
                            GPDetailsEvent.OnNumberSelected(
                                state.numberSelections[it.tag]
                            )
                        )
                    }
                }
            )
        }
    }

    // The prompt appears while messageGpPrompt is non-null. Its actions are passed through
    // unchanged, and dismissing it sends OnDismissAlert.
    state.messageGpPrompt?.let {
        Prompt(
            title = it.title.asString(context),
            message = it.message.asString(context),
            actions = it.actions,
            onDismiss = { viewModel.onEvent(GPDetailsEvent.OnDismissAlert) }
        )
    }
}
