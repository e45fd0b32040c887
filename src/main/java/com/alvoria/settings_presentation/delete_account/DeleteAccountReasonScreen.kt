/*
 * Shows the delete-account reasons screen: a title, subtitle, one checkbox row per reason from the
 * view model's state, a free-text field for the other reason and a continue button. Every user
 * action goes to DeleteAccountViewModel.onEvent as a DeleteAccountEvent. Navigation comes back
 * through the view model's uiEvent flow, which the screen maps onto the caller's onNavigate and
 * onBackClicked callbacks. DeleteReason draws one controlled checkbox row.
 */
package com.alvoria.settings_presentation.delete_account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_ui.components.form.FormEntryTextField
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.settings_domain.model.DeleteAccountReason
import com.alvoria.settings_presentation.R

@Composable
fun DeleteAccountReasonScreen(
    viewModel: DeleteAccountViewModel,
    paddingValues: PaddingValues,
    onBackClicked: () -> Unit,
    onNavigate: (UIEvent.Navigate) -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    // Both the reason list and the current selection are read from this state while composing, so
    // each row's checked flag and the text field's visibility follow the view model.
    val state = viewModel.state

    // The constant key starts this collector once, when the screen enters composition, and does
    // not restart it on recomposition. Leaving composition cancels it. Events other than Navigate
    // and NavigateUp are dropped.
    LaunchedEffect(true) {
        viewModel.uiEvent.collect {
            when (it) {
                is UIEvent.Navigate -> onNavigate(it)
                is UIEvent.NavigateUp -> onBackClicked()
                else -> {}
            }
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(
                top = paddingValues.calculateTopPadding(),
                bottom = paddingValues.calculateBottomPadding(),
            ),
    ) {
        // The chevron and title refs are used only for their own placement, and button is the
        // anchor the reason column sits above.
        val (chevron, title, button) = createRefs()

        Icon(
            painter = painterResource(id = com.alvoria.core_ui.R.drawable.chevron_left),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(chevron) {
                    start.linkTo(parent.start, margin = 10.dp)
                    top.linkTo(parent.top, margin = 10.dp)
                    // The clickable comes before padding(12.dp), so the whole 50dp square takes
                    // taps while the icon is drawn inset, at 50 - 2*12 = 26dp.
                    width = Dimension.value(50.dp)
                    height = Dimension.value(50.dp)
                }
                .clickable {
                    // The chevron does not call onBackClicked itself. The back press reaches the
                    // caller only if the view model answers with UIEvent.NavigateUp on uiEvent.
                    viewModel.onEvent(DeleteAccountEvent.OnBackPressed)
                }
                .padding(12.dp),
            tint = Color.Unspecified,
        )

        // Linked to the parent top and the button top, the column is centred vertically in the
        // space above the button.
        Column(
            modifier = Modifier
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(button.top)
                }
                .padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Text(
                stringResource(R.string.delete_account_reason_title),
                color = colors.primaryTextColor,
                fontSize = 26.sp,
                fontWeight = FontWeight.SemiBold
            )

            Text(
                stringResource(R.string.delete_account_reason_subtitle),
                color = colors.subtitle,
                fontSize = 16.sp
            )

            // Rows are compared to selectedReason by equality, so at most one row shows as checked
            // at a time. The new checkbox value is ignored: any tap sends OnReasonSelected for
            // that row, even when unchecking it.
            state.reasons.forEach { reason ->
                DeleteReason(
                    title = stringResource(reason.title),
                    selected = state.selectedReason == reason,
                    onCheckChanged = {
                        viewModel.onEvent(DeleteAccountEvent.OnReasonSelected(reason))
                    }
                )
            }

            // The text field exists only while OTHER is selected. Its text lives in
            // state.otherReason, so it keeps its value only as long as the view model keeps it.
            if (state.selectedReason == DeleteAccountReason.OTHER) {
                FormEntryTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = state.otherReason,
                    placeholder = stringResource(R.string.specify),
                    onValueChanged = {
                        viewModel.onEvent(DeleteAccountEvent.OnOtherValueChanged(it))
                    }
                )
            }
        }

        PrimaryFormButton(
            text = stringResource(com.alvoria.core_ui.R.string.continue_btn),
            modifier = Modifier.constrainAs(button) {
                start.linkTo(parent.start, margin = 30.dp)
                end.linkTo(parent.end, margin = 30.dp)
                bottom.linkTo(parent.bottom)
                // fillToConstraints stretches the button between the two 30dp margins, so its
                // width is the screen width minus 60dp.
                width = Dimension.fillToConstraints
            },
            onClick = {
                viewModel.onEvent(DeleteAccountEvent.OnContinuePressed)
            }
        )
    }
}

/**
 * Draws one reason as a checkbox, a 10dp gap and a label. The box is controlled: it shows only the
 * passed selected value and changes only when the caller recomposes it with a new one. Only the
 * checkbox reacts to taps; the label text does not.
 */
@Composable
fun DeleteReason(
    title: String,
    selected: Boolean,
    onCheckChanged: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(
            checked = selected,
            onCheckedChange = onCheckChanged,
            colors = CheckboxDefaults.colors(checkedColor = LocalAlvoriaColors.current.highlight)
        )

        Spacer(modifier = Modifier.width(10.dp))

        Text(title, color = LocalAlvoriaColors.current.primaryTextColor, fontSize = 15.sp)
    }
}
