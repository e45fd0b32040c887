/*
 * Shows a full-screen message page: a title and body text centred vertically in the free space, an
 * optional header with a back action above them, and a primary button pinned at the bottom. The
 * outer column takes the bottom inset from paddingValues, while the top inset goes only to the
 * header.
 */
package com.alvoria.core_ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.components.form.PrimaryFormButton
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * When navTitle is blank, no header is drawn and the top inset from paddingValues is not applied
 * anywhere, so the content starts at the very top.
 */
@Composable
fun SplashScreen(
    title: String,
    message: String,
    buttonTitle: String,
    navTitle: String = "",
    paddingValues: PaddingValues,
    onButtonClicked: () -> Unit,
    onBackClicked: () -> Unit = {}
) {
    // Both text colours and the page background come from this theme value, read from the current
    // composition.
    val alvoriaColors = LocalAlvoriaColors.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(alvoriaColors.pageBackground)
            .padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is only shown when a navigation title is given
        if (navTitle.isNotBlank()) {
            PageHeader(
                title = navTitle,
                topPadding = paddingValues.calculateTopPadding(),
                style = PageHeaderStyle.BASIC,
                action = PageHeaderAction.Back(onClick = onBackClicked)
            )
        }

        // weight(1f) gives this column all height left after the header and button, so the text is
        // centred between them and the button is pushed to the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .padding(start = 30.dp, end = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                title,
                color = alvoriaColors.primaryTextColor,
                fontSize = 28.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 35.sp
            )
            Spacer(Modifier.height(10.dp))
            Text(
                message,
                color = alvoriaColors.primaryTextColor,
                fontSize = 15.sp
            )
        }

        // The button sits outside the weighted column and uses the same 30dp side padding, so it
        // lines up with the text above.
        PrimaryFormButton(
            text = buttonTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 30.dp),
            onClick = onButtonClicked
        )
    }
}
