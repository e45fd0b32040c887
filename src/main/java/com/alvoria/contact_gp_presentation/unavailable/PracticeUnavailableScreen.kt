/*
 * Draws a full-screen page telling the user the practice is unavailable, with two ways back. The
 * page stacks a header, a message area and a bottom button in one full-size Column on the theme's
 * page background. The header's back action and the bottom button both call onNavigateUp, so the
 * caller decides where "back" goes. The caller's paddingValues are split, with the top inset
 * applied inside the header and the bottom inset applied to the button.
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

@Composable
fun PracticeUnavailableScreen(
    viewModel: PracticeUnavailableViewModel = hiltViewModel(),
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit,
) {
    val alvoriaColors = LocalAlvoriaColors.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(alvoriaColors.pageBackground),
    ) {
        // The top inset goes into the header rather than onto the outer Column, so the page
        // background still fills the area behind the inset.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.practice_unavailable),
            action = PageHeaderAction.Back(onClick = onNavigateUp),
        )
        // weight(1f) takes all the height left between the header and the button, so
        // Arrangement.Center centres the text vertically in that gap and keeps the button at the
        // bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 30.dp, end = 30.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = stringResource(R.string.practice_unavailable_title),
                color = alvoriaColors.primaryTextColor,
                fontSize = 28.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 35.sp,
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(R.string.practice_unavailable_message),
                color = alvoriaColors.primaryTextColor,
                fontSize = 15.sp,
            )
        }
        // Takes the larger of the two. For example, with a 48.dp bottom inset and a 24.dp minimum,
        // 48.dp is used. With no inset, the minimum keeps the button off the screen edge.
        val bottomPadding =
            max(paddingValues.calculateBottomPadding(), LocalDimens.current.buttonMinimumBottomPadding)
        // Does the same thing as the header's back action.
        PrimaryFormButton(
            text = stringResource(R.string.back),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 30.dp, bottom = bottomPadding),
            onClick = { onNavigateUp() },
        )
    }
}
