/*
 * Renders the admin home screen as a fixed header, showing the hospital name and an optional
 * invite action, above a scrolling list of optional admin sections whose visibility comes from
 * flags in the view model's state. Taps on the header and rows are sent to the view model as
 * AdminEvent values, except the recent directory changes row, which calls the caller's callback
 * directly. Navigation events emitted on the view model's uiEvent are passed to onNavigate, and
 * other event types are dropped. Each row's divider depends on which later sections are shown, so
 * the last visible row gets a thicker, full-width divider.
 */
package com.alvoria.admin_presentation.dashbaord.admin

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.admin_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun AdminDashboard(
    model: AdminDashboardViewModel = hiltViewModel(),
    onNavigate: (UIEvent.Navigate) -> Unit,
    onRecentDirectoryChangesPressed: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    // Every header line and section below reads its text, counts and visibility flags from this
    // state object.
    val state = model.state
	val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The constant key starts the collection once when the screen enters composition and cancels
    // it when the screen leaves, so recomposition does not restart it.
    LaunchedEffect(true) {
        model.uiEvent.collect {
            if (it is UIEvent.Navigate) {
                onNavigate(it)
            }
        }
    }

    // The header column sits outside the scrolling column, so the hospital name and invite action
    // stay fixed while the sections scroll beneath them.
    Column(Modifier.fillMaxSize().background(colors.secondaryPageBackground)) {
        Column(Modifier.fillMaxWidth().background(colors.pageBackground).padding(top = 40.dp)) {
            Text(
                text = state.hospitalName,
                modifier = Modifier.padding(start = 30.dp),
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                color = colors.primaryTextColor
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.hospital),
                modifier = Modifier.padding(start = 30.dp),
                fontSize = 14.sp,
                color = colors.subtitle
            )
            Spacer(Modifier.height(40.dp))
            HorizontalDivider(Modifier.height(1.dp), color = colors.dividerColor)
            if (state.showInviteButton) {
                Text(
                    text = stringResource(R.string.invite_to_hospital),
                    modifier = Modifier.fillMaxWidth().height(50.dp).clickable {
                        model.onEvent(AdminEvent.OnCreateInvitePressed)
                    }.wrapContentHeight(Alignment.CenterVertically),
                    textAlign = TextAlign.Center,
                    color = colors.highlight
                )
                HorizontalDivider(Modifier.height(1.dp), color = colors.dividerColor)
            }
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(30.dp))
            HorizontalDivider(Modifier.height(1.dp), color = colors.dividerColor)
            if (state.showAccessRequests) {
                AdminDashboardRow(
                    title = stringResource(R.string.access_requests),
                    count = state.accessRequestCount,
                    subtitle = state.accessRequestsSubtitle.asString(context),
                    onClick = { model.onEvent(AdminEvent.OnAccessRequestsPressed) }
                )
                HorizontalDivider(Modifier.height(0.5.dp).padding(start = 20.dp), color = colors.dividerColor)
            }
            if (state.showExclusionList) {
                AdminDashboardRow(
                    title = stringResource(R.string.directory_exclusion_list),
                    count = 0,
                    subtitle = stringResource(R.string.exclusion_list_admin_subtitle),
                    onClick = { model.onEvent(AdminEvent.OnExclusionListPressed) }
                )
                // Only sections that come after the exclusion list are checked. For example, with
                // invites, directory monitoring and users all hidden, this row is last and gets a
                // 1 dp divider with no indent; if any of them is shown, it gets a 0.5 dp divider
                // indented 20 dp.
                val isLastItem = state.showInvites.not() && state.showDirectoryMonitoring.not() && state.showUsers.not()
                val indent = if (isLastItem) 0.dp else 20.dp
                val height = if (isLastItem) 1.dp else 0.5.dp
                HorizontalDivider(Modifier.height(height).padding(start = indent), color = colors.dividerColor)
            }
            if (state.showDirectoryMonitoring) {
                AdminDashboardRow(
                    title = stringResource(R.string.recent_directory_changes),
                    count = state.directoryModificationsCount,
                    subtitle = stringResource(R.string.directory_monitoring_subtitle),
                    onClick = { onRecentDirectoryChangesPressed() }
                )
                // Only invites and users follow this section, so only their flags decide whether
                // its divider closes the list.
                val isLastItem = state.showInvites.not() && state.showUsers.not()
                val indent = if (isLastItem) 0.dp else 20.dp
                val height = if (isLastItem) 1.dp else 0.5.dp
                HorizontalDivider(
                    modifier = Modifier.height(height).padding(start = indent),
                    color = colors.dividerColor
                )
            }
            if (state.showInvites) {
                AdminDashboardRow(
                    title = stringResource(R.string.invites),
                    count = 0,
                    subtitle = state.invitesSubtitle.asString(context),
                    onClick = { model.onEvent(AdminEvent.OnInvitesPressed) }
                )
                // Users is the only section after invites, so showUsers alone decides whether this
                // divider closes the list.
                val isLastItem = state.showUsers.not()
                val indent = if (isLastItem) 0.dp else 20.dp
                val height = if (isLastItem) 1.dp else 0.5.dp
                HorizontalDivider(Modifier.height(height).padding(start = indent), color = colors.dividerColor)
            }
            if (state.showUsers) {
                AdminDashboardRow(
                    title = stringResource(R.string.users),
                    count = 0,
                    subtitle = state.usersSubtitle.asString(context),
                    onClick = { model.onEvent(AdminEvent.OnUsersPressed) }
                )
                // Users is always the final section when shown, so its divider is always the
                // full-width 1 dp closing line.
                HorizontalDivider(Modifier.height(1.dp), color = colors.dividerColor)
            }
        }
    }
}
