/*
 * Renders the dashboard for a user without admin rights, choosing between a loading screen, a list
 * of users and an empty-state prompt from the view model's state. The view model supplies that
 * state and a flow of UI events. One effect collects the events, passing navigation to the caller
 * and handing email events to ExternalEmailUtil with the current context. The get-in-touch button
 * only sends an event back to the model, so anything it leads to returns through that same event
 * flow.
 */
package com.alvoria.admin_presentation.dashbaord.non_admin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.admin_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.form.DataFormHeader
import com.alvoria.core_ui.components.misc.SmallButton
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.email_domain.util.ExternalEmailUtil

@Composable
fun NonAdminDashboard(
    model: NonAdminDashboardViewModel = hiltViewModel(),
    onNavigate: (UIEvent.Navigate) -> Unit,
) {
    // The state is read again on each recomposition, and the when below picks exactly one branch
    // from it.
    val state = model.state
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current

    // The key is the constant true, so the collector starts once when this composable enters
    // composition and is cancelled when it leaves, and recomposition never restarts it. Event
    // types other than Navigate and Email are dropped.
    LaunchedEffect(true) {
        model.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Navigate -> onNavigate(event)
                is UIEvent.Email -> ExternalEmailUtil.sendEmail(
                    event.email,
                    context = context
                )

                else -> {}
            }
        }
    }
    when {
        // Loading wins over everything else, so while isLoading is true no users are shown even if
        // the list already holds some.
        state.isLoading -> LoadingScreen()

        // The branches are checked in order, so the empty-state branch below is reached only when
        // loading has finished and the user list is empty.
        state.users.isNotEmpty() -> {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colors.secondaryPageBackground)
            ) {
                Text(
                    text = stringResource(R.string.non_admin_detail),
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(30.dp),
                    color = colors.subtitle,
                    fontSize = 15.sp
                )
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp),
                    color = colors.dividerColor
                )
                // The list takes the height left below the explanatory text and divider, and
                // scrolls on its own.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                ) {
                    // One header item comes before the rows, so the list shows the user count plus
                    // one items.
                    item {
                        DataFormHeader(text = stringResource(R.string.admins))
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(0.5.dp),
                            color = colors.dividerColor
                        )
                    }
                    // Admins carry the admin badge.
                    items((state.users.size)) { index ->
                        val user = state.users[index]
                        NonAdminUserRow(
                            name = user.name,
                            isAdmin = user.isAdmin,
                            detail = user.detail
                        )
                        // Each row is followed by a divider inset 30dp from the start, except the
                        // last row, whose divider runs full width. With 3 users, indices 0 and 1
                        // get the inset, and index 2 (size - 1) does not.
                        Divider(
                            modifier = Modifier
                                .padding(start = if (index == state.users.size - 1) 0.dp else 30.dp)
                                .fillMaxWidth(),
                            color = colors.dividerColor
                        )
                    }
                }
            }
        }

        else -> {
            // The empty-state content is centered in both directions, with 30dp of padding on each
            // side so the message wraps away from the edges.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colors.pageBackground)
                    .padding(start = 30.dp, end = 30.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = stringResource(id = R.string.non_admin_empty_users_message),
                    color = colors.subtitle,
                    fontSize = 15.sp,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(20.dp))
                // The click only forwards NonAdminEvent.OnGetInTouchPressed to the model. Any
                // email or navigation that follows is decided by the model and arrives through
                // uiEvent in the effect above.
                SmallButton(
                    title = stringResource(R.string.get_in_touch),
                    onClick = {
                        model.onEvent(NonAdminEvent.OnGetInTouchPressed)
                    }
                )
            }
        }
    }
}
