/*
 * Shows a confirmation screen with an icon, a heading, an info text and a button that goes to the
 * hospital. User actions are not handled here: the back arrow and the button send events to the
 * view model's onEvent. The screen reacts to the view model's uiEvent stream, where Success calls
 * onSuccess and NavigateUp calls onNavigateUp. The view model's state controls a loading indicator
 * and an error alert, which are emitted after the main layout.
 */
package com.alvoria.hospital_switch_presentation.access_granted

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

@Composable
internal fun HospitalAccessGrantedScreen(
    viewModel: HospitalAccessGrantedViewModel,
    paddingValues: PaddingValues,
    onSuccess: () -> Unit,
    onNavigateUp: () -> Unit
) {
    val colors = LocalAlvoriaColors.current
    val state = viewModel.state
    val context = LocalContext.current

    // The key is constant, so collection starts once when the screen enters composition and is not
    // restarted on recomposition. Any event other than Success or NavigateUp is ignored.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is UIEvent.Success -> onSuccess()
                is UIEvent.NavigateUp -> onNavigateUp()
                else -> {}
            }
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = "",
            style = PageHeaderStyle.BASIC,
            action = PageHeaderAction.Back {
                // Back is routed through the view model rather than calling onNavigateUp directly,
                // so navigation happens only if the view model emits NavigateUp.
                viewModel.onEvent(HospitalAccessGrantedEvent.OnBackPressed)
            }
        )

        // weight(1f) gives this column all the height left between the header and the button. Its
        // content is centred in that space, and the button stays at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(
                    start = LocalSpacing.current.formSidePadding,
                    end = LocalSpacing.current.formSidePadding
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.access_granted),
                contentDescription = "",
                modifier = Modifier.size(64.dp),
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = R.string.access_granted),
                color = colors.primaryTextColor,
                fontSize = 28.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(id = R.string.request_sent_info),
                color = colors.subtitle,
                fontSize = 18.sp,
            )
        }

        // enabled is fixed to true, so the button stays clickable even while state.isLoading is
        // set.
        PrimaryFormButton(
            text = stringResource(id = R.string.go_to_hospital),
            enabled = true,
            onClick = {
                viewModel.onEvent(HospitalAccessGrantedEvent.OnGoToHospitalPressed)
            }
        )
    }

    // LoadingScreen is emitted after the Column, in the same parent as it, and only while
    // isLoading is true.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert stays shown as long as errorAlert is non-null. Its title and message are resolved
    // with the current context, and dismissing it only sends OnDismissErrorAlert to the view
    // model.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = {
                viewModel.onEvent(HospitalAccessGrantedEvent.OnDismissErrorAlert)
            }
        )
    }
}
