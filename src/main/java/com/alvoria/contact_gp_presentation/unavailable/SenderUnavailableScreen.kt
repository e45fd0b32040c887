/*
 * Lays out a fixed notice with no state of its own. The header takes the top inset, the text block
 * takes all remaining height and centres its content vertically, and the button sits below it with
 * at least the app's minimum bottom padding.
 */
package com.alvoria.contact_gp_presentation.unavailable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.alvoria.contact_gp_presentation.R
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * Shown when the user's own organisation cannot message GPs. The message names the support team to
 * contact; the header's back action and the button both leave through onClickSignOut.
 */
@Composable
fun SenderUnavailableScreen(
    viewModel: SenderUnavailableViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onClickSignOut: () -> Unit,
) {
    val alvoriaColors = LocalAlvoriaColors.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(alvoriaColors.pageBackground),
    ) {
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.message_gp_unavailable),
            action = PageHeaderAction.Back(onClick = onClickSignOut),
        )
        // weight(1f) gives this block all the height the header and button leave, which pushes the
        // button to the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 30.dp, end = 30.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(R.string.message_gp_unavailable_title),
                color = alvoriaColors.primaryTextColor,
                fontSize = 28.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 35.sp,
            )
            Spacer(modifier = Modifier.height(10.dp))
            // The support name is a separate string joined with single spaces, so any of the three
            // strings ending or starting with its own space would show a double space.
            Text(
                text = stringResource(R.string.message_gp_unavailable_message_prefix) + " " +
                    stringResource(R.string.alvoria_support) + " " +
                    stringResource(R.string.message_gp_unavailable_message_suffix),
                color = alvoriaColors.primaryTextColor,
                fontSize = 15.sp,
            )
        }
        // Takes the larger of the system bottom inset and the app's minimum; with a 24dp minimum,
        // a 0dp inset gives 24dp and a 48dp inset gives 48dp.
        val bottomPadding =
            max(paddingValues.calculateBottomPadding(), LocalDimens.current.buttonMinimumBottomPadding)
        PrimaryFormButton(
            text = stringResource(R.string.back),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 30.dp, bottom = bottomPadding),
            onClick = { onClickSignOut() },
        )
    }
}
