/*
 * Draws a screen with no state of its own: a header whose back action calls the supplied callback,
 * then a single block of text below it. Colours come from the theme's composition local and both
 * strings come from the module's resources.
 */
package com.alvoria.contact_gp_presentation.find_patient_info

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.contact_gp_presentation.R
import com.alvoria.core_ui.components.header.PageHeader
import com.alvoria.core_ui.components.header.PageHeaderAction
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
internal fun FindPatientInfoViewScreen(
    paddingValues: PaddingValues,
    onNavigateUp: () -> Unit
) {
    // Read once here so the page background and the body text take their colours from the same
    // palette.
    val colors = LocalAlvoriaColors.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.pageBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the top inset of the given padding is used, and it goes to the header; this column
        // applies no bottom or side insets.
        PageHeader(
            topPadding = paddingValues.calculateTopPadding(),
            title = stringResource(R.string.contact_gp),
            action = PageHeaderAction.Back(onClick = onNavigateUp)
        )
        Spacer(modifier = Modifier.height(10.dp))
        // The text fills the width minus 30 dp on each side, so it wraps inside those margins
        // rather than running to the screen edges.
        Text(
            text = stringResource(R.string.find_patient_info),
            modifier = Modifier.fillMaxWidth().padding(start = 30.dp, end = 30.dp),
            color = colors.primaryTextColor,
            fontSize = 17.sp
        )
    }
}
