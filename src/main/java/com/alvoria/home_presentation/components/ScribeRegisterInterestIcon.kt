/*
 * Holds a private composable lambda that ignores its String argument and draws the open_window
 * drawable as a tinted icon, with no content description, filling whatever space its container
 * gives.
 */
package com.alvoria.home_presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.alvoria.core_ui.R

private val scribeRegisterInterestIcon: @Composable (String) -> Unit =
    {
        Icon(
            modifier =
                Modifier
                    .fillMaxSize(),
            painter = painterResource(id = R.drawable.open_window),
            contentDescription = null,
            tint = Color(0xFF44487E),
        )
    }
