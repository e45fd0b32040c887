/*
 * Renders a full-width white panel that offers two ways to invite someone to a team: by email or
 * by sharing a link. InviteOptionsActionSheet stacks a bold title, a centered message and a row of
 * two options, and passes each tap straight to the callback the caller supplied; it keeps no state
 * of its own. Each option is drawn by InviteOptionColumn as an icon above a colored label inside a
 * fixed-size tappable box. The caller passes navBarHeight so the content clears the system
 * navigation bar.
 */
package com.alvoria.admin_presentation.dashbaord.invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.admin_presentation.R
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun InviteOptionsActionSheet(
    onInviteByEmail: () -> Unit,
    onShareLink: () -> Unit,
    navBarHeight: Dp
) {
    // Only the two text colors come from the theme; the background and the option label colors are
    // fixed.
    val alvoriaColors = LocalAlvoriaColors.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                start = 30.dp, top = 50.dp, end = 30.dp,
                bottom = maxOf(navBarHeight, 30.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.invite_to_team),
            color = alvoriaColors.primaryTextColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = stringResource(R.string.invite_to_team_message),
            color = alvoriaColors.subtitle,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )

        Spacer(modifier = Modifier.height(20.dp))

        // SpaceEvenly puts equal gaps before, between and after the two 150dp-wide options.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // The hex color sets only the label text; the icon keeps the drawable's own colors.
            InviteOptionColumn(
                title = stringResource(R.string.invite_via_email),
                color = Color(0xFFFF9E72),
                icon = R.drawable.invite_email,
                onClick = onInviteByEmail
            )

            InviteOptionColumn(
                title = stringResource(R.string.share_link),
                color = Color(0xFF4AD97F),
                icon = R.drawable.invite_link,
                onClick = onShareLink
            )
        }
    }
}

/**
 * Draws one option at a fixed 150×100dp. clip comes before clickable, so the touch ripple has
 * rounded corners. The padding comes after clickable, so the whole box, padding included, responds
 * to taps.
 */
@Composable
fun InviteOptionColumn(
    title: String,
    color: Color,
    icon: Int,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .width(150.dp)
            .height(100.dp)
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick)
            .padding(top = 10.dp, bottom = 10.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.size(52.dp)
        )
        // The label uses the color the caller passed in, so each option can have its own accent.
        Text(
            text = title,
            color = color,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
    }
}
