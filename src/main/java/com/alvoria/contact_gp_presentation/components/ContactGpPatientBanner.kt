/*
 * Draws a banner: a full-width white column holds a heading, a primary button and a divider, and a
 * round info icon sits over its top-right corner. Both taps go straight to the caller's lambdas,
 * and the composable keeps no state of its own. The outer Box stacks its two children, so the
 * icon's Box is drawn on top of the column rather than beside it.
 */
package com.alvoria.contact_gp_presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.contact_gp_presentation.R
import com.alvoria.core_ui.components.form.ButtonStyle
import com.alvoria.core_ui.components.form.SmallFormButton
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
internal fun ContactGpPatientBanner(
    onFindPatientClick: () -> Unit,
    onInfoClick: () -> Unit,
) {
    // Read once here. The heading and divider colors follow the theme, while the column background
    // is always white.
    val alvoriaColors = LocalAlvoriaColors.current
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A 30dp gap sits above the heading. The heading runs from 30dp down and stops 50dp
            // from the right. The icon covers the band from 20dp to 60dp in from the top and right
            // edges, which lies next to that heading space.
            Spacer(modifier = Modifier.height(30.dp))
            Text(
                stringResource(R.string.contact_using_patient_details),
                modifier = Modifier.padding(start = 30.dp, end = 50.dp),
                color = alvoriaColors.primaryTextColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
            )
            // The modifier and style are passed by position. The 30dp start padding matches the
            // heading's start padding, so both left edges line up.
            SmallFormButton(
                Modifier.padding(
                    start = 30.dp,
                    top = 20.dp,
                    end = 30.dp,
                ),
                ButtonStyle.PRIMARY,
                text = stringResource(R.string.find_patients_gp),
                onClick = onFindPatientClick,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // This full-width 0.5dp line marks the bottom of the banner. It comes 20dp below the
            // button.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 0.5.dp,
                color = alvoriaColors.dividerColor,
            )
        }
        // This Box fills the width and uses TopEnd alignment, so its icon sits at the right edge,
        // 20dp in from the top and end. It comes second in the outer Box, so it is drawn over the
        // column.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 20.dp,
                        end = 20.dp,
                    ),
            contentAlignment = Alignment.TopEnd,
        ) {
            // The modifier order matters. The size is set to 40dp first. Clipping with a 20dp
            // corner radius then turns that into a circle. Putting clickable after clip keeps the
            // ripple inside the circle. The 5dp padding comes last, so the drawn icon shrinks to
            // 30dp while the tap area stays 40dp.
            Icon(
                painter = painterResource(com.alvoria.core_ui.R.drawable.info),
                contentDescription = "",
                modifier =
                    Modifier
                        .width(40.dp)
                        .height(40.dp)
                        .clip(RoundedCornerShape(20.dp))
                        .clickable(onClick = onInfoClick)
                        .padding(5.dp),
            )
        }
    }
}
