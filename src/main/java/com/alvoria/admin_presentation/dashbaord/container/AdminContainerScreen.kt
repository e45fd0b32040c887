/*
 * Draws the admin area as a header with a back action above one of two dashboards. The admin
 * dashboard is shown when the view model's isAdmin flag is true, and the non-admin dashboard
 * otherwise. Navigation events from the view model are collected for as long as the screen stays
 * composed and are passed to onNavigate.
 */
package com.alvoria.admin_presentation.dashbaord.container

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.admin_presentation.R
import com.alvoria.admin_presentation.dashbaord.admin.AdminDashboard
import com.alvoria.admin_presentation.dashbaord.non_admin.NonAdminDashboard
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction

@Composable
fun AdminContainerScreen(
    paddingValues: PaddingValues,
    viewModel: AdminContainerViewModel = hiltViewModel(),
    onNavigate: (UIEvent.Navigate) -> Unit,
    onNavigateUp: () -> Unit,
    onRecentDirectoryChangesPressed: () -> Unit,
) {
    val state = viewModel.state
    // The constant key starts collection once on entering composition and cancels it on leaving,
    // so recomposition does not restart it.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            // Any other UIEvent type is dropped here.
            if (it is UIEvent.Navigate) {
                onNavigate(it)
            }
        }
    }
    // Only the bottom inset pads the column, because the top inset goes to the header as
    // topPadding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.admin),
            subtitle = "",
            action = PageHeaderAction.Back { onNavigateUp() },
        )
        // state is backed by mutableStateOf, so a hospital switch that changes isAdmin recomposes
        // this and swaps dashboards.
        if (state.isAdmin) {
            AdminDashboard(
                onNavigate = onNavigate,
                onRecentDirectoryChangesPressed = onRecentDirectoryChangesPressed
            )
        } else {
            NonAdminDashboard(
                onNavigate = onNavigate
            )
        }
    }
}
