/*
 * Draws one page header action as a rounded, optionally clickable control whose form depends on
 * the action's subtype. Text actions become a Text that is 50 dp high with a width that follows
 * the label. The refresh action shows the material Refresh icon, and every other subtype shows its
 * own drawable, both in a 50 dp square. Each branch builds the same chain of size, clip, optional
 * click and inner padding. It then picks a tint: the theme's disabled button color when the action
 * is disabled, otherwise the caller's color.
 */
package com.alvoria.core_ui.components.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun PageHeaderActionItem(action: PageHeaderAction, color: Color) {
    when (action) {
        is PageHeaderAction.Text -> {
            // The height is fixed at 50 dp while the width follows the text, and wrapContentHeight
            // centres the text vertically within that height.
            val modifier = Modifier
                .height(50.dp)
                .wrapContentHeight(align = Alignment.CenterVertically)
                .clip(RoundedCornerShape(10.dp))
                .then(
                    if (action.onClick != null) {
                        // A click is attached only when a handler exists. The clip comes first so
                        // the ripple follows the rounded corners, and the padding comes after so
                        // the whole box stays tappable.
                        Modifier.clickable { action.onClick?.invoke() }
                    } else {
                        Modifier
                    }
                )
                .padding(12.dp)

            // Disabled takes precedence over any color, but it does not remove the click handler
            // attached above.
            val colorFilter = if (action.disabled) {
                LocalAlvoriaColors.current.disabledButtonColor
            } else {
                // A color set on the text action overrides the header color passed in by the
                // caller.
                action.color ?: color
            }

            Text(
                text = action.text,
                modifier = modifier,
                color = colorFilter
            )
        }

        is PageHeaderAction.Refresh -> {
            // A 50 dp square with 12 dp padding leaves 26 dp for the icon.
            val modifier = Modifier
                .width(50.dp)
                .height(50.dp)
                .clip(RoundedCornerShape(10.dp))
                .then(
                    if (action.onClick != null) {
                        Modifier.clickable { action.onClick?.invoke() }
                    } else {
                        Modifier
                    }
                )
                .padding(12.dp)

            // Unlike the text branch, no per-action color is consulted here.
            val colorFilter = if (action.disabled) {
                LocalAlvoriaColors.current.disabledButtonColor
            } else {
                color
            }

            Icon(
                imageVector = Icons.Default.Refresh,
                contentDescription = "",
                modifier = modifier,
                tint = colorFilter
            )
        }

        else -> {
            // The remaining subtypes share the square and the click handling, and differ only in
            // padding and icon source.
            val modifier = Modifier
                .width(50.dp)
                .height(50.dp)
                .clip(RoundedCornerShape(10.dp))
                .then(
                    if (action.onClick != null) {
                        Modifier.clickable { action.onClick?.invoke() }
                    } else {
                        Modifier
                    }
                )
                .then(
                    when (action) {
                        is PageHeaderAction.Add -> {
                            // Padding sets the drawn size inside the 50 dp square: Add gets 50 −
                            // 2·14 = 22 dp, Menu 20 dp, Close 14 dp, and any other subtype 26 dp.
                            Modifier.padding(14.dp)
                        }
                        is PageHeaderAction.Menu -> {
                            Modifier.padding(15.dp)
                        }
                        is PageHeaderAction.Close -> {
                            Modifier.padding(18.dp)
                        }
                        else -> {
                            Modifier.padding(12.dp)
                        }
                    }
                )

            val colorFilter = if (action.disabled) {
                LocalAlvoriaColors.current.disabledButtonColor
            } else {
                color
            }

            // The icon is loaded from the action's drawable resource id.
            Icon(
                painter = painterResource(action.icon),
                contentDescription = "",
                modifier = modifier,
                tint = colorFilter
            )
        }
    }
}
