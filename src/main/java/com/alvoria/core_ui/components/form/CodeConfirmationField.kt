/*
 * Shows a confirmation code as six read-only character boxes, split into two groups of three with
 * a short divider between them. CodeConfirmationField slices the code string by index and hands
 * one character per box to CodeConfirmationSection, which lays out three equally weighted
 * CodeConfirmationTextField cells. Positions past the end of the string get an empty string, so
 * shorter codes leave the trailing boxes blank. Characters after the sixth are never shown.
 */
package com.alvoria.core_ui.components.form

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.theme.brandGrey50

@Composable
fun CodeConfirmationField(
    modifier: Modifier = Modifier,
    code: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CodeConfirmationSection(
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxHeight(),
            value1 =
                if (code.isNotBlank()) {
                    code.first().toString()
                } else {
                    ""
                },
            value2 =
                if (code.length > 1) {
                    code[1].toString()
                } else {
                    ""
                },
            value3 =
                if (code.length > 2) {
                    code[2].toString()
                } else {
                    ""
                },
        )

        Spacer(modifier = Modifier.width(16.dp))

        // The divider is 16 dp wide and 1 dp thick, centered vertically between the two groups by
        // the row's alignment.
        HorizontalDivider(
            modifier = Modifier.width(16.dp),
            thickness = 1.dp,
            color = Color.brandGrey50,
        )

        Spacer(modifier = Modifier.width(16.dp))

        CodeConfirmationSection(
            modifier =
                Modifier
                    .weight(1f)
                    .fillMaxHeight(),
            value1 =
                if (code.length > 3) {
                    code[3].toString()
                } else {
                    ""
                },
            value2 =
                if (code.length > 4) {
                    code[4].toString()
                } else {
                    ""
                },
            value3 =
                if (code.length > 5) {
                    code[5].toString()
                } else {
                    ""
                },
        )
    }
}

@Composable
fun CodeConfirmationSection(
    modifier: Modifier,
    value1: String,
    value2: String,
    value3: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CodeConfirmationTextField(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .weight(1f),
            value = value1,
        )
        CodeConfirmationTextField(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .weight(1f),
            value = value2,
        )
        CodeConfirmationTextField(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .weight(1f),
            value = value3,
        )
    }
}

@Composable
fun CodeConfirmationTextField(
    modifier: Modifier,
    value: String,
) {
    Text(
        modifier =
            modifier
                .border(1.dp, LocalAlvoriaColors.current.fieldBorderColor, RoundedCornerShape(4.dp))
                .wrapContentHeight(Alignment.CenterVertically),
        text = value,
        fontSize = 30.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
    )
}
