/*
 * Draws one tappable contact row in a ConstraintLayout: the name across the top, the distance
 * beside it and a vertical-dots icon at the right edge. Below the name, a line shows the number
 * and a public or non-public label. The name stretches from the left margin up to the distance
 * text, and the second line spans from the name's start to the icon. The whole row, including its
 * vertical padding, calls onClick when tapped.
 */
package com.alvoria.contact_gp_presentation.contact_gp

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alvoria.contact_gp_presentation.R
import com.alvoria.core_ui.theme.localAlvoriaColors

@Composable
fun GPContactRow(
    modifier: Modifier = Modifier,
    name: AnnotatedString,
    number: String,
    private: Boolean,
    distance: String,
    onClick: () -> Unit,
) {
    val colors = localAlvoriaColors.current
    // Padding comes after background and clickable, so the 15dp above and below is white and also
    // reacts to taps.
    val rowModifier =
        modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(top = 15.dp, bottom = 15.dp)
    ConstraintLayout(modifier = rowModifier) {
        val (name1, row, dist, dots) = createRefs()
        Text(
            text = name,
            modifier =
                Modifier.constrainAs(name1) {
                    start.linkTo(parent.start, margin = 20.dp)
                    top.linkTo(parent.top)
                    // The end is linked to the distance text and the width is fillToConstraints,
                    // so a long name takes only the space left of the distance and does not run
                    // under it.
                    end.linkTo(dist.start, margin = 10.dp)
                    width = Dimension.fillToConstraints
                },
            color = colors.primaryTextColor,
            fontSize = 16.sp,
        )

        Icon(
            painter = painterResource(id = com.alvoria.core_ui.R.drawable.threes_dots_vertical),
            contentDescription = "",
            modifier =
                Modifier.constrainAs(dots) {
                    end.linkTo(parent.end, margin = 20.dp)
                    top.linkTo(parent.top)
                    // Linking both top and bottom to the parent centers the 40dp icon vertically,
                    // whatever height the two text lines give the row.
                    bottom.linkTo(parent.bottom)
                }.width(40.dp)
                    .height(40.dp),
            tint = colors.primaryTextColor,
        )

        Text(
            text = distance,
            modifier =
                Modifier.constrainAs(dist) {
                    // The distance has no margin against the icon and is top-aligned with the
                    // name.
                    end.linkTo(dots.start)
                    top.linkTo(parent.top)
                },
            color = colors.subtitle,
        )

        Row(
            modifier =
                Modifier.constrainAs(row) {
                    // The second line hangs 5dp below the name, so a name that wraps to more lines
                    // pushes it down.
                    top.linkTo(name1.bottom, margin = 5.dp)
                    start.linkTo(name1.start)
                    end.linkTo(dots.start)
                    width = Dimension.fillToConstraints
                    // With a fixed 26dp height, the number and label are centered vertically
                    // inside it.
                    height = Dimension.value(26.dp)
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            Text(
                text = number,
                color = colors.contactGpBlue,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
            )
            Text(
                text =
                    stringResource(
                        id = if (private) {
                            R.string.non_public
                        } else {
                            R.string.public_txt
                        },
                    ),
                color = colors.subtitle,
                fontSize = 14.sp,
            )
        }
    }
}
