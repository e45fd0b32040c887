/*
 * Draws one tappable row for an access request, with a left column stacking name, role and email
 * and the date in the top-right corner. ConstraintLayout places the two pieces independently
 * against the parent, and a tap anywhere on the row calls onClick.
 */
package com.alvoria.admin_presentation.access

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun AccessRequestRow(
    name: String,
    role: String,
    email: String,
    date: String,
    onClick: () -> Unit
) {
    // Theme colors supply the row background and the name color, while the role, email and date
    // use fixed grays instead.
    val colors = LocalAlvoriaColors.current

    // Because clickable comes before padding, the padded margin around the text also responds to
    // taps.
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .background(color = colors.pageBackground)
        .clickable { onClick() }
        .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp)
    ) {

        val (nameColumn, dateText) = createRefs()

        //name, role, email column
        Column(modifier = Modifier.constrainAs(nameColumn) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }, verticalArrangement = Arrangement.spacedBy(5.dp)) {
            Text(
                text = name,
                color = colors.primaryTextColor,
                fontSize = 18.sp,
            )
            Text(
                text = role,
                color = Color(0xFF666666),
                fontSize = 14.sp
            )
            Text(
                text = email,
                color = Color(0xFFA9A9A9),
                fontSize = 13.sp
            )

        }

        //date
        Text(
            text = date, modifier = Modifier.constrainAs(dateText) {
                // The date links only to the parent's end and top, not to the name column, so its
                // top edge lines up with the name's.
                end.linkTo(parent.end)
                top.linkTo(parent.top)
            },
            color = Color(0xFFC6C6C6),
            fontSize = 12.sp
        )

    }

}
