/*
 * Draws one tappable list row for a workspace: its name, an organisation subtitle when one is
 * given, and up to three coloured badges on the right, with a thin divider below. The row holds no
 * state of its own. The caller passes in the text, the three flags and the click callback, and one
 * click target covers the whole row. Badges always appear in the fixed order current, admin,
 * pending. Their colours come from the theme or from fixed colour values.
 */
package com.alvoria.alvoria_onboarding_presentation.workspace.change

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvoria.alvoria_onboarding_presentation.R
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun UserWorkspaceRow(
    modifier: Modifier = Modifier,
    workspaceName: String,
    organisationName: String,
    current: Boolean,
    pending: Boolean,
    admin: Boolean,
    onClick:() -> Unit
) {
    // The theme colours are read from a composition local, so the row takes its page background,
    // text and divider colours from the nearest provided palette.
    val colors = LocalAlvoriaColors.current
    // Modifier order matters here: background and clickable come before padding, so the shaded,
    // clickable area includes the 20dp side and 15dp top padding. Putting padding first would
    // shrink both the shaded area and the touch target to the inner content.
    Column(modifier = modifier
        .fillMaxWidth()
        .background(colors.pageBackground)
        .clickable(onClick = onClick)
        .padding(start = 20.dp, end = 20.dp, top = 15.dp)) {
        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            // The weight makes the text column take whatever width the badges leave, which pushes
            // the badges to the right edge. A long name then wraps inside that width instead of
            // squeezing the badges.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                Text(
                    text = workspaceName,
                    color = colors.primaryTextColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                )
                // A blank or whitespace-only organisation name removes the subtitle line entirely,
                // so the row gets shorter rather than keeping an empty line.
                if (organisationName.isNotBlank()) {
                    Text(
                        text = organisationName,
                        color = colors.subtitle,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal
                    )
                }
            }
            // When all three flags are false, the badge Row is not composed at all, so it adds no
            // size or spacing to the row.
            val showFlags = current || pending || admin
            if (showFlags) {
                Row(
                    modifier = Modifier,
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                ) {
                    // A spacer is added only between badges that are actually shown, so there is
                    // never a trailing gap. For example, with current and pending true and admin
                    // false, the result is current, then a 10dp gap, then pending.
                    if (current) {
                        Text(
                            text = stringResource(R.string.current),
                            textAlign = TextAlign.Center,
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 20.sp,
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(Color(0xFF4AD97F))
                                .padding(start = 8.dp, end = 8.dp, top = 2.dp, bottom = 2.dp)
                        )
                        if (admin || pending) {
                            Spacer(Modifier.width(10.dp))
                        }
                    }
                    if(admin) {
                        Text(
                            text = stringResource(R.string.admin),
                            textAlign = TextAlign.Center,
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 20.sp,
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(colors.brandYellow)
                                .padding(start = 8.dp, end = 8.dp, top = 2.dp, bottom = 2.dp)
                        )
                        // The gap after admin depends only on pending, because pending is the only
                        // badge that can follow admin.
                        if (pending) {
                            Spacer(Modifier.width(10.dp))
                        }
                    }
                    if(pending) {
                        Text(
                            text = stringResource(R.string.pending),
                            textAlign = TextAlign.Center,
                            color = Color.White,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            lineHeight = 20.sp,
                            modifier = Modifier
                                .clip(RoundedCornerShape(4.dp))
                                .background(Color(0xFF979797))
                                .padding(start = 8.dp, end = 8.dp, top = 2.dp, bottom = 2.dp)
                        )
                    }
                }
            }
        }
        // The column has no bottom padding, so this spacer sets the gap above the divider. The
        // divider sits inside the 20dp side padding, so it is inset from both edges rather than
        // running full width.
        Spacer(Modifier.height(15.dp))
        HorizontalDivider(modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp), color = colors.dividerColor)
    }
}
