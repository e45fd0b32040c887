/*
 * Shows a full-screen notice that a hospital is locked, with a button to request access.
 * Everything on screen is drawn from the view model's state: the hospital name, the loading flag
 * and an optional error alert. User actions are sent to the view model as HospitalLockedEvent
 * values and are never handled here. The view model answers through its uiEvent flow, which this
 * screen turns into the onSuccess and onNavigateUp callbacks.
 */
package com.alvoria.hospital_switch_presentation.request_access

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.hospital_switch_presentation.R
import com.alvoria.user_domain.model.hospital.Hospital

@Composable
fun HospitalLockedScreen(
    viewModel: HospitalLockedViewModel,
    paddingValues: PaddingValues,
    onSuccess: (hospital: Hospital) -> Unit,
    onNavigateUp: () -> Unit
) {
    val colors = LocalAlvoriaColors.current
    val context = LocalContext.current
    val state = viewModel.state

    // The constant key starts collection once, when the screen enters composition; recomposition
    // does not restart it, and leaving composition cancels it. UIEvent types other than Success
    // and NavigateUp are ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            if (event is UIEvent.Success) {
                // The hospital is read from viewModel.hospital when the event arrives, not from
                // the state snapshot taken during composition.
                onSuccess(viewModel.hospital)
            } else if (event is UIEvent.NavigateUp){
                onNavigateUp()
            }
        }
    }

    // Only the bottom inset is applied here; the top inset is passed to the header as its
    // topPadding.
    Column(
        Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Back presses go through the view model, so leaving the screen only happens once it emits
        // NavigateUp back to the collector above.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = "",
            style = PageHeaderStyle.BASIC,
            action = PageHeaderAction.Back(
                onClick = { viewModel.onEvent(HospitalLockedEvent.OnBackPressed) }
            )
        )
        // weight(1F) gives this column all the height left between the header and the button. That
        // pins the button to the bottom and centres the text block vertically in the remaining
        // space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F)
                .padding(
                    start = LocalSpacing.current.formSidePadding,
                    end = LocalSpacing.current.formSidePadding
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painterResource(R.drawable.hospital_locked),
                "",
                Modifier.size(64.dp)
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                stringResource(R.string.hospital_locked),
                color = colors.primaryTextColor,
                fontSize = 28.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The hospital_locked_info resource is used as a format pattern, with
            // state.hospitalName as its argument.
            Text(
                String.format(
                    stringResource(R.string.hospital_locked_info),
                    state.hospitalName
                ),
                color = colors.subtitle,
                fontSize = 18.sp
            )
        }
        // The button is always enabled, and a press only sends OnRequestAccessPressed; the view
        // model reports the outcome through uiEvent.
        PrimaryFormButton(
            stringResource(R.string.request_access),
            onClick = {
                viewModel.onEvent(HospitalLockedEvent.OnRequestAccessPressed)
            },
            enabled = true
        )
    }

    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert is composed only while errorAlert is non-null. Dismissing it sends
    // OnDismissErrorAlert so the view model can update the state.
    state.errorAlert?.let { errorAlert ->
        ErrorAlert(
            errorAlert.title.asString(context),
            errorAlert.message.asString(context)
        ) {
            viewModel.onEvent(HospitalLockedEvent.OnDismissErrorAlert)
        }
    }
}
