/*
 * Draws a bottom navigation bar with one tab per item, highlighting the tab whose position matches
 * a selected index. The caller supplies that index, and a tap on an enabled tab reports the tab's
 * route through a callback. Each tab shows an icon with an optional badge and a single-line label
 * that shrinks to fit. Icon images and colours follow each tab's enabled and selected state.
 */
package com.alvoria.alvoria.navigation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvoria.core_ui.components.AutoResizeText
import com.alvoria.core_ui.components.FontSizeRange
import com.alvoria.core_ui.components.misc.NoticeBadge
import com.alvoria.core_ui.extensions.advancedShadow
import com.alvoria.core_ui.extensions.Shadow
import com.alvoria.core_ui.navigation.NavRoute
import com.alvoria.core_ui.theme.LocalAlvoriaColors

@Composable
fun BottomNavBar(
    onNavigate: (route: NavRoute) -> Unit,
    selectedIndex: Int,
    items: List<BottomNavItem>,
) {
    // Holds the highlighted position in state that is saved across recreation, so a tap can move
    // the highlight before the caller passes a new index.
    val currentSelectedIndex = rememberSaveable {
        mutableIntStateOf(value = selectedIndex)
    }

    // Keep the saved selection in sync with the index passed in by the caller.
    currentSelectedIndex.intValue = selectedIndex

    // Theme colours come from a composition local, so the bar follows whatever palette an
    // enclosing theme provides.
    val colors = LocalAlvoriaColors.current

    // The shadow has a negative Y offset, so it falls upward onto the content above the bar rather
    // than below it.
    NavigationBar(
        modifier = Modifier
            .fillMaxWidth()
            .advancedShadow(
                shape = RoundedCornerShape(0.dp),
                shadow = Shadow(
                    offsetX = 0.dp,
                    offsetY = (-2).dp,
                    radius = 10.dp,
                    color = Color(0x0A000000)
                )
            ),
        containerColor = Color.White,
        contentColor = Color.Transparent,
    ) {
        // List position, not any field of the item, decides selection, so selectedIndex must match
        // the item's index in this list.
        items.forEachIndexed { index, item ->
            val isSelected = index == currentSelectedIndex.intValue
            val enabled = item.enabled
            // Selected tabs use the green icon and text colours on a pale green indicator, and
            // unselected tabs are grey.
            val itemColors = NavigationBarItemDefaults.colors(
                selectedIconColor = colors.brandGreen100,
                selectedTextColor = colors.brandGreen100,
                indicatorColor = colors.brandGreen10,
                unselectedIconColor = colors.brandGrey100,
                unselectedTextColor = colors.brandGrey100
            )

            NavigationBarItem(
                selected = isSelected,
                onClick = {
                    if(item.enabled) {
                        // The tapped index is stored before the route is reported. When this
                        // function body runs again, the caller's selectedIndex replaces it.
                        currentSelectedIndex.intValue = index
                        onNavigate(item.route)
                    }
                },
                icon = {
                    BadgedBox(
                        badge = {
                            if (!item.badgeText.isNullOrBlank() || item.showNotice) {
                                // A notice with no badge text still shows a badge, because null
                                // text becomes an empty string here.
                                NoticeBadge(text = item.badgeText.orEmpty())
                            }
                        }
                    ) {
                        // The disabled icon takes priority over selection, so a disabled tab at
                        // the selected index still shows its disabled image.
                        Icon(
                            painter = painterResource(
                                id = if (!item.enabled)
                                    item.disabledIconResId
                                else {
                                    if (isSelected)
                                        item.selectedIconResId
                                    else
                                        item.iconResId
                                }
                            ),
                            contentDescription = ""
                        )
                    }
                },
                enabled = enabled,
                label = {
                    AutoResizeText(
                        text = stringResource(item.titleResId),
                        fontSizeRange = FontSizeRange(11.sp, 13.sp),
                        maxLines = 1,
                    )
                },
                colors = itemColors
            )
        }
    }
}
