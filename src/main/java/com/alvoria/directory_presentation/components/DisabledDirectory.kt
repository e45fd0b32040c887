package com.alvoria.directory_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * Shown instead of a directory's content when the directory can't be used (disabled, or no
 * hospital selected): the reason, centred.
 */
@Composable
fun DisabledDirectory(
    title: String,
    modifier: Modifier = Modifier,
) {
    val colors = LocalAlvoriaColors.current
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(30.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            color = colors.subtitle,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}
