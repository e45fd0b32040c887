/*
 * Shows the completion screen of the security setup, taking its title, message and info texts from
 * the view model's state and resolving each one with the current context. The outer column splits
 * the height in two. The upper column is weighted, so it fills whatever space is left and centers
 * the title, shield image and message inside it. The lower column holds the info banner and the
 * finish button at the bottom edge. Its bottom padding adds the given inset to a minimum button
 * padding. The screen does nothing itself on finish and simply calls the caller's onFinish.
 */
package com.alvoria.security_presentation.pin.setup.complete

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.misc.InfoBanner
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.security_presentation.R

/**
 * viewModel defaults to an instance from hiltViewModel, but a caller can pass one in.
 */
@Composable
fun SecuritySetupCompleteScreen(
    viewModel: SecuritySetupCompleteViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onFinish: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    // The context is needed because state.title, state.message and state.info are each turned into
    // text through asString(context).
    val context = LocalContext.current
    val state = viewModel.state

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground)
            .padding(top = paddingValues.calculateTopPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, true)
                .padding(horizontal = LocalSpacing.current.formSidePadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = state.title.asString(context),
                color = colors.primaryTextColor,
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(10.dp))
            Image(
                painter = painterResource(id = R.drawable.security_shield),
                contentDescription = "",
                modifier = Modifier.size(120.dp)
            )
            Spacer(modifier = Modifier.height(10.dp))
            // No textAlign is set here, so a wrapped message lines up at the start edge rather
            // than being centered like the title.
            Text(
                text = state.message.asString(context),
                color = colors.subtitle,
                fontSize = 18.sp,
                lineHeight = 28.sp,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalSpacing.current.formSidePadding,
                    end = LocalSpacing.current.formSidePadding,
                    bottom = paddingValues.calculateBottomPadding() + LocalDimens.current.buttonMinimumBottomPadding
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            InfoBanner(Modifier.fillMaxWidth(), state.info.asString(context))
            Spacer(modifier = Modifier.height(40.dp))
            PrimaryFormButton(stringResource(R.string.finish), onClick = onFinish)
        }
    }
}
