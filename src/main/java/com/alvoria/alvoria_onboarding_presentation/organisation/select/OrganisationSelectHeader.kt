package com.alvoria.alvoria_onboarding_presentation.organisation.select

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * Section header for the organisation list. Colour comes from LocalAlvoriaColors, so it follows
 * whichever theme is provided at the call site.
 */
@Composable
fun OrganisationSelectHeader(text: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                top = 30.dp,
                end = 20.dp,
                bottom = 20.dp,
            ),
        text = text,
        color = LocalAlvoriaColors.current.primaryTextColor,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
    )
}
