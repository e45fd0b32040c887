/*
 * Keeps a composable lambda that draws the map marker drawable as an image.
 */
package com.alvoria.hospital_switch_presentation.hospital

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.alvoria.hospital_switch_presentation.R

/**
 * A top-level value, so every caller shares one lambda instance.
 */
internal val lambda1: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.map_marker),
        contentDescription = ""
    )
}
