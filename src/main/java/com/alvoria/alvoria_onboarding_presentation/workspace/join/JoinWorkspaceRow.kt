/*
 * Draws one tappable row in a list of workspaces to join: a column of text on the left, and on the
 * right an action word followed by an icon. ConstraintLayout chains the icon to the parent's end,
 * the action word to the icon's start, and the text column to the word's start, so the column gets
 * whatever width is left. The canCreate flag chooses both the icon (plus or chevron) and the word
 * (create or join), so the two always match. Colors and the icon size come from composition locals
 * read at the top of the function.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.join

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.theme.LocalAlvoriaColors

/**
 * The whole row, padding included, takes the click, because the caller's modifier is extended with
 * fill, background and clickable.
 */
@Composable
fun JoinWorkspaceRow(
    modifier: Modifier = Modifier,
    name: String,
    description: String,
    info: String,
    canCreate: Boolean,
    onClick: () -> Unit
) {
    val colors = LocalAlvoriaColors.current
    val dimens = LocalDimens.current
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.pageBackground)
            .clickable(onClick = onClick)
    ) {
        // The refs are created together, so the column can link to the label before the label's
        // own constraints are written.
        val (
            details,
            label,
            chevron
        ) = createRefs()
        Column(
            modifier = Modifier.constrainAs(details) {
                start.linkTo(parent.start, margin = 20.dp)
                top.linkTo(parent.top, margin = 15.dp)
                // With fillToConstraints below, the column spans from 20dp after the start to 10dp
                // before the label, so long names wrap instead of running under the label.
                end.linkTo(label.start, margin = 10.dp)
                // The 15dp top and bottom margins make the row's height follow the column's
                // content.
                bottom.linkTo(parent.bottom, margin = 15.dp)

                width = Dimension.fillToConstraints
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name,
                modifier = Modifier,
                color = colors.primaryTextColor,
                fontSize = 17.sp,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(5.dp))
            // A description that is empty or only whitespace is skipped, so the info text comes
            // straight after the 5dp spacer.
            if (!description.isBlank()) {
                Text(
                    text = description,
                    modifier = Modifier,
                    color = colors.primaryTextColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 18.sp
                )
            }
            Text(
                text = info,
                modifier = Modifier,
                color = colors.subtitle,
                fontSize = 13.sp,
                lineHeight = 18.sp
            )
        }
        Icon(
            painter = painterResource(
                if (canCreate) com.alvoria.core_ui.R.drawable.plus_icon else com.alvoria.core_ui.R.drawable.chevron_right
            ),
            contentDescription = "",
            modifier = Modifier.constrainAs(chevron) {
                end.linkTo(parent.end, margin = 20.dp)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)


                // Width and height use the same dimension, so the icon is always square.
                height = Dimension.value(dimens.rightChevronSize)
                width = Dimension.value(dimens.rightChevronSize)
            },
            tint = colors.chevron
        )
        Text(
            text = stringResource(if (canCreate) R.string.create else R.string.join),
            modifier = Modifier.constrainAs(label) {

                // Linking both top and bottom to the parent centers the word vertically, matching
                // the icon.
                top.linkTo(parent.top)
                end.linkTo(chevron.start, margin = 10.dp)
                bottom.linkTo(parent.bottom)
            },
            color = colors.subtitle,
            fontSize = 15.sp
        )
    }
}
