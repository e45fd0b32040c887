/*
 * Shows a confirmation page after a hospital access request and keeps asking the view model to
 * check access while the screen is in composition. One effect collects the view model's UI events,
 * turning Success into onSuccess with the view model's hospital and NavigateUp into onNavigateUp.
 * A second effect calls checkAccess on a fixed five-second cycle. Both the header back action and
 * the bottom button send OnBackPressed to the view model rather than navigating directly, so
 * leaving the screen depends on the view model emitting NavigateUp.
 */
package com.alvoria.hospital_switch_presentation.access_requested

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.hospital_switch_presentation.R
import com.alvoria.user_domain.model.hospital.Hospital

import kotlinx.coroutines.delay

@Composable
fun HospitalAccessRequestedScreen(
    viewModel: HospitalAccessRequestedViewModel,
    paddingValues: PaddingValues,
    onSuccess: (Hospital) -> Unit,
    onNavigateUp: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current

    // The constant key means the collector starts once when the screen enters composition and is
    // cancelled when it leaves. Event types other than Success and NavigateUp are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.Success -> {
                    // The hospital is read from the view model at the moment Success arrives, not
                    // captured when the screen was first composed.
                    onSuccess(viewModel.hospital)
                }
                is UIEvent.NavigateUp -> onNavigateUp()
                else -> {}
            }
        }
    }

    // Poll the access status every five seconds while the screen is shown
    LaunchedEffect(Unit) {
        // The loop has no exit of its own and ends only when the effect's coroutine is cancelled
        // as the screen leaves composition. The first check runs immediately, before any delay.
        while (true) {
            viewModel.checkAccess()
            delay(5_000)
        }
    }

    // Only the bottom inset is applied here, while the top inset is passed to the header as its
    // top padding.
    Column(
        Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(
                bottom = paddingValues.calculateBottomPadding(),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = "",
            style = PageHeaderStyle.BASIC,
            action = PageHeaderAction.Back {
                viewModel.onEvent(HospitalAccessRequestedEvent.OnBackPressed)
            },
        )
        val spacing = LocalSpacing.current
        // weight(1f) makes this column take all the height between the header and the button. This
        // keeps the button pinned at the bottom and centres the icon and texts vertically in that
        // gap.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(
                    start = spacing.formSidePadding,
                    end = LocalSpacing.current.formSidePadding,
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,

        ) {
            Image(
                painterResource(R.drawable.hospital_locked),
                "",
                modifier = Modifier.size(64.dp),
            )
            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.request_sent),
                color = colors.primaryTextColor,
                fontSize = 28.sp,
                fontWeight = FontWeight.SemiBold,
            )

            Spacer(Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.request_sent_info),
                color = colors.subtitle,
                fontSize = 18.sp,
            )
        }
        // The button is always enabled. Like the header's back action, it goes through the view
        // model instead of calling onNavigateUp directly.
        PrimaryFormButton(
            text = stringResource(R.string.return_btn),
            onClick = {
                viewModel.onEvent(HospitalAccessRequestedEvent.OnBackPressed)
            },
            enabled = true,
        )
    }
}
