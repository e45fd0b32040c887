/*
 * Draws one tappable list row for a hospital number: its name on top, its value and type label on
 * the line below, a vertical three-dots icon at the right, and a thin divider underneath.
 * ConstraintLayout references tie these pieces together. Both text lines stop 10dp before the
 * icon, so long text never runs under it. The caller supplies the value colour, the divider style
 * and the click handler.
 */
package com.alvoria.number_presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alvoria.core_ui.theme.LocalAlvoriaColors
import com.alvoria.core_ui.theme.brandGrey50
import com.alvoria.number_domain.model.HospitalNumberType

@Composable
fun HospitalNumberRow(
    modifier: Modifier = Modifier,
    name: String,
    value: String,
    type: HospitalNumberType,
    typeColor: Color,
    fullWidthDivider: Boolean,
    onClick: () -> Unit,
) {
    val colors = LocalAlvoriaColors.current
    // With fullWidthDivider false, the 15dp inset equals the name's start margin, so the divider
    // lines up with the text instead of the screen edge.
    val dividerPadding = if (fullWidthDivider) 0.dp else 15.dp

    // Padding is applied after clickable, so the 15dp top gap is part of the tappable area.
    ConstraintLayout(
        modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable { onClick() }
            .padding(top = 15.dp)
    ) {
        // The refs are created up front so the name and value can constrain to the icon's ref
        // before the icon itself is laid out below.
        val (nameRef, valueRef, dotsRef, dividerRef) = createRefs()

        //Number name
        Text(
            text = name,
            modifier = Modifier.constrainAs(nameRef) {
                start.linkTo(parent.start, margin = 15.dp)
                top.linkTo(parent.top)
                end.linkTo(dotsRef.start, margin = 10.dp)
                // fillToConstraints takes the width between the start margin and 10dp before the
                // icon, so a long name wraps inside that space.
                width = Dimension.fillToConstraints
            },
            color = colors.primaryTextColor,
            fontSize = 18.sp
        )

        //Hospital number value and its type
        Row(
            modifier = Modifier
                .constrainAs(valueRef) {
                    // The value line starts at the name's start, so both lines share the same 15dp
                    // left edge.
                    start.linkTo(nameRef.start)
                    top.linkTo(nameRef.bottom, margin = 3.dp)
                    end.linkTo(dotsRef.start, margin = 10.dp)
                    width = Dimension.fillToConstraints
                }
                .fillMaxWidth()
        ) {
            // weight(1f, false) measures the type label first; the value then gets only the
            // remaining width and is cut to one line if too long.
            Text(
                text = value,
                modifier = Modifier.weight(1f, false),
                color = typeColor,
                fontSize = 15.sp,
                maxLines = 1
            )
            Spacer(modifier = Modifier.width(15.dp))
            Text(
                text = stringResource(id = type.displayName),
                color = Color.brandGrey50,
                fontSize = 15.sp,
                maxLines = 1
            )
        }

        //3 Dots
        Icon(
            painter = painterResource(id = com.alvoria.core_ui.R.drawable.threes_dots_vertical),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(dotsRef) {
                    // Linking both top and bottom to the parent centres the 40dp icon vertically
                    // across the row.
                    end.linkTo(parent.end, margin = 20.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .width(40.dp)
                .height(40.dp),
            tint = colors.threeDotsColor
        )

        //A divider goes to bottom
        HorizontalDivider(
            modifier = Modifier
                .constrainAs(dividerRef) {
                    start.linkTo(parent.start, margin = dividerPadding)
                    // The divider hangs 15dp below the value line, which gives the row its bottom
                    // spacing to match the 15dp top padding.
                    top.linkTo(valueRef.bottom, margin = 15.dp)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .height(0.5.dp),
            color = colors.dividerColor
        )
    }
}
