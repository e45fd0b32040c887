/*
 * Draws the current workspace selector as a rounded green pill with one or two text lines and,
 * when enabled, a trailing arrow icon. The same enabled flag makes the pill clickable and forwards
 * taps to onClick. WorkspaceSwitcherContainer puts the pill at full width on a darker band. The
 * lines shown are worked out again on each composition from the two name strings, so callers pass
 * both names every time.
 */
package com.alvoria.core_ui.components.switcher

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import com.alvoria.core_ui.R
import com.alvoria.core_ui.theme.brandGreen100
import com.alvoria.core_ui.theme.brandGreen75

@Composable
fun WorkspaceSwitcher(
    modifier: Modifier = Modifier,
    workspaceName: String,
    organisationName: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // Background comes before clip, and clip comes before clickable, so the ripple stays inside
    // the rounded corners. Padding is applied after clickable, so the padded area also responds to
    // taps.
    Row(
        modifier =
            modifier
                .background(
                    color = Color.brandGreen75,
                    shape = RoundedCornerShape(10.dp),
                ).clip(RoundedCornerShape(10.dp))
                .then(
                    if (enabled) {
                        Modifier.clickable { onClick() }
                    } else {
                        // Passing the bare Modifier makes then() add nothing, so a disabled pill
                        // has no click handling and no ripple.
                        Modifier
                    },
                ).padding(
                    start = 8.dp,
                    top = 4.dp,
                    end = 8.dp,
                    bottom = 4.dp,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // These are plain local vars, not remembered state, so the parameters reset them on every
        // recomposition.
        var name = workspaceName
        var orgName = organisationName

        // When either name is blank, 14dp is added above and below. A single line then gets 28dp
        // of extra height, which two filled lines do not.
        Column(
            modifier =
                Modifier
                    .weight(1f)
                    .padding(
                        top = if (workspaceName.isNotBlank() && organisationName.isNotBlank()) 0.dp else 14.dp,
                        bottom = if (workspaceName.isNotBlank() && organisationName.isNotBlank()) 0.dp else 14.dp,
                    ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // Without a workspace, the organisation takes the title line; with neither, a placeholder is shown
            if (workspaceName.isBlank()) {
                if (organisationName.isNotBlank()) {
                    name = organisationName
                    orgName = ""
                } else {
                    // With both names blank, name becomes "" and only the second Text shows the
                    // placeholder.
                    orgName = stringResource(R.string.no_workspace_selected)
                    name = ""
                }
            }
            // If only the organisation is set, it moves up here and orgName is cleared, so a
            // single white line is shown.
            if (name.isNotBlank()) {
                Text(
                    text = name,
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp,
                )
            }
            if (orgName.isNotBlank()) {
                Text(
                    text = orgName,
                    color = if (workspaceName.isNotBlank() || organisationName.isNotBlank()) Color.White else Color(0x80FFFFFF),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                )
            }
        }

        // The arrow icon is shown only when the pill is clickable.
        if (enabled) {
            Icon(
                painter = painterResource(id = R.drawable.double_arrows),
                contentDescription = "",
                modifier = Modifier.size(30.dp),
                tint = Color.White,
            )
        }
    }
}

@Composable
fun WorkspaceSwitcherContainer(
    modifier: Modifier = Modifier,
    workspaceName: String,
    organisationName: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .background(Color.brandGreen100)
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
    ) {
        // The inner pill fills the width left after the box's 16dp side padding.
        WorkspaceSwitcher(
            modifier = Modifier.fillMaxWidth(),
            workspaceName = workspaceName,
            organisationName = organisationName,
            enabled = enabled,
            onClick = onClick,
        )
    }
}
