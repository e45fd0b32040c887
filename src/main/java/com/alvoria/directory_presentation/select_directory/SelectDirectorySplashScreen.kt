/*
 * Draws a full-screen intro page shown before choosing a directory. It has a header with a close
 * action, then an icon, title and message centred in the free space, then a continue button at the
 * bottom. The caller's padding is split: the top inset goes to the header and the bottom inset to
 * the outer column. The screen holds no state and only passes the two user actions back through
 * its callbacks.
 */
package com.alvoria.directory_presentation.select_directory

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.size.localDimens
import com.alvoria.core_ui.theme.localAlvoriaColors
import com.alvoria.directory_presentation.R

/**
 * onNavigateUp is called only by the header's close action and onContinue only by the bottom
 * button.
 */
@Composable
fun SelectDirectorySplashScreen(
    paddingValues: PaddingValues,
    onContinue: () -> Unit,
    onNavigateUp: () -> Unit,
) {
    val colors = localAlvoriaColors.current

    // Only the bottom inset pads this column, because the top inset is given to the header
    // instead, so it is not added twice.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(color = colors.pageBackground)
                .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title is empty, so the header shows just the close action.
        PageHeader(
            title = "",
            topPadding = paddingValues.calculateTopPadding(),
            style = PageHeaderStyle.BASIC,
            action = PageHeaderAction.Close(onClick = onNavigateUp),
        )

        // weight(1f) gives this column all the height left between the header and the button. This
        // keeps the button at the bottom and centres the content in the remaining space.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Image(
                painter = painterResource(R.drawable.hospital_icon),
                contentDescription = "",
                modifier = Modifier.size(80.dp),
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The line height comes from the shared dimensions instead of a fixed sp value.
            Text(
                text = stringResource(id = R.string.select_directory_splash_title),
                color = colors.primaryTextColor,
                fontSize = 28.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = localDimens.current.splashScreenTitleLineHeight,
            )

            Spacer(modifier = Modifier.height(10.dp))

            Text(
                text = stringResource(id = R.string.select_directory_splash_message),
                color = colors.subtitle,
                fontSize = 16.sp,
            )
        }

        // The button's bottom padding from the shared dimensions is added on top of the outer
        // column's bottom inset.
        PrimaryFormButton(
            text = stringResource(com.alvoria.core_ui.R.string.continue_btn),
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 30.dp,
                        end = 30.dp,
                        bottom = localDimens.current.buttonMinimumBottomPadding,
                    ),
            onClick = { onContinue() },
        )
    }
}
