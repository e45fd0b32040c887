package com.alvoria.core_ui.components.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.alvoria.core_ui.size.LocalDimens
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Page header with title, optional subtitle, and optional actions.
 * Displays:
 * 1. The title
 * 2. The optional subtitle
 * 3. The optional rightAction and action (on the left)
 *
 * @param modifier Modifier, possibility to add padding for example
 * @param topPadding Padding to be added to the top. E.g. status bar on screen
 * @param title is the centred from the bottom text that shows up
 * @param subtitle is the centred text below the title, takes the bottom 40 percent of the header
 * @param maxLines for the content of title. Useful to set to 2, for better multilingual support
 * @param style of the component can be dark or bright depending on the background needs
 * @param action and of [PageHeaderAction] that allow you to add your own onClick
 * @param rightAction see action
 */
@Composable
fun PageHeader(
    modifier: Modifier = Modifier,
    topPadding: Dp,
    title: String,
    subtitle: String = "",
    maxLines: Int = 1,
    style: PageHeaderStyle = PageHeaderStyle.BRAND,
    action: PageHeaderAction? = null,
    rightAction: PageHeaderAction? = null,
) {
    val dimens = LocalDimens.current

    // Transparent system bars so the header background shows behind them
    rememberSystemUiController().setSystemBarsColor(
        color = Color.Transparent,
        darkIcons = style.darkStatusBarIcons,
        isNavigationBarContrastEnforced = false,
        transformColorForLightContent = {
            Color.Black
                .copy(alpha = 0.3f)
                .compositeOver(it)
        },
    )

    // An empty subtitle hides the subtitle row and switches to the shorter headerHeightNoSubtitle.
    val hasSubtitle = subtitle.isNotEmpty()
    val baseHeaderHeight = if (hasSubtitle) {
        dimens.headerHeight
    } else {
        dimens.headerHeightNoSubtitle
    }
    val totalHeight = baseHeaderHeight + topPadding

    // Height includes topPadding, which the top padding below takes back, so the content always
    // keeps baseHeaderHeight. A 24dp topPadding gives a Box of baseHeaderHeight + 24dp. zIndex 100
    // draws it above lower-z siblings in the same parent.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(totalHeight)
            .zIndex(100f)
            .background(style.backgroundColor)
            .padding(start = 15.dp, top = topPadding, end = 15.dp, bottom = 0.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Actions align to the top of the padded area, not the vertical centre.
        if (null != action) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                PageHeaderActionItem(action, style.textColor)
            }
        }

        // Box stacks children in order, so the column draws over the left action and under the
        // right action.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // With a subtitle, the title takes the top 60% and sits at its bottom edge, right
            // above the subtitle's 40%. Without one, it fills the whole height, centred.
            val modifierTitle = Modifier
                .fillMaxWidth()
                .weight(if (hasSubtitle) 0.6f else 1f)
                .wrapContentHeight(if (hasSubtitle) Alignment.Bottom else Alignment.CenterVertically)

            // No overflow is set, so text past maxLines is clipped rather than ellipsised.
            Text(
                text = title,
                modifier = modifierTitle,
                color = style.textColor,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                maxLines = maxLines,
            )

            if (hasSubtitle) {
                val modifierSubtitle = Modifier
                    .fillMaxWidth()
                    .weight(0.4f)

                Text(
                    text = subtitle,
                    modifier = modifierSubtitle,
                    color = style.subtitleTextColor,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }

        if (null != rightAction) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                PageHeaderActionItem(rightAction, style.textColor)
            }
        }
    }
}

/**
 * Use this SubHeader when you need to add a large content under a title bar
 *
 * @param height Spacer to push things under the status bar
 * @param style style of the status bar icons and background
 */
@Composable
fun StatusBarHeader(
    height: Dp,
    style: PageHeaderStyle = PageHeaderStyle.BRAND,
) {
    // Runs on every recomposition. When dark icons are requested but unavailable, the transparent
    // colour becomes 30% black so light icons stay readable.
    rememberSystemUiController().setSystemBarsColor(
        color = Color.Transparent,
        darkIcons = style.darkStatusBarIcons,
        isNavigationBarContrastEnforced = false,
        transformColorForLightContent = {
            Color.Black
                .copy(alpha = 0.3f)
                .compositeOver(it)
        },
    )
    // Box returns Unit, so this returns Unit like the other composable.
    return Box(

        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .background(style.backgroundColor),
    )
}
