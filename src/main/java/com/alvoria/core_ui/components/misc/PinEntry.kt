/*
 * Shows how far a PIN entry has progressed as a row of round dots, one for each digit. The first
 * enteredCode.length dots use the theme highlight colour and the rest are light grey. Each dot
 * fills the row's height and stays square, so the caller's modifier sets the dot size.
 */
package com.alvoria.core_ui.components.misc

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun PinEntry(
    modifier: Modifier = Modifier,
    digits: Int,
    enteredCode: String,
) {

    // With SpaceBetween, the first and last dots sit at the row edges and the others are spaced
    // evenly between them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // If digits is zero or less, no dots are drawn. If the code is longer than digits, every
        // dot is filled and the extra characters have no effect. For example, digits 4 with code
        // "12" highlights indices 0 and 1.
        for (index in 0 until digits) {
            PinEntryDot(
                modifier =
                Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f),
                isSelected = index < enteredCode.length,
            )
        }
    }
}

/**
 * A Box with no content, so its size comes only from the given modifier. RoundedCornerShape(50)
 * uses a percentage, so on a square box it draws a circle.
 */
@Composable
fun PinEntryDot(
    modifier: Modifier = Modifier,
    isSelected: Boolean,
) {
    Box(
        modifier =
            modifier
                .clip(RoundedCornerShape(50))
                .background(if (isSelected) LocalAlvoriaColors.current.highlight else Color(0xFFE8E8E8))
    )
}
