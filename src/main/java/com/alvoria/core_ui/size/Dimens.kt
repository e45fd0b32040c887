/*
 * Gathers the sizes that Compose screens share into one value: text sizes in sp, and heights,
 * corner radii and paddings in dp. DimensKt hands one Dimens instance to composables through a
 * composition local, so supplying a different instance there changes every screen that reads it.
 */
package com.alvoria.core_ui.size

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Every parameter has a default, so Dimens() builds the base set, and copy(formButtonHeight =
 * 56.dp) changes one size while keeping the rest.
 */
data class Dimens(
    val navButtonFontSize: TextUnit = 18.sp,
    val formTitleTextSize: TextUnit = 26.sp,
    val formButtonHeight: Dp = 48.dp,
    val smallButtonHeight: Dp = 40.dp,
    val formButtonCornerRadius: Dp = 4.dp,
    val formEntryCornerRadius: Dp = 4.dp,
    val formEntryFieldHeight: Dp = 56.dp,
    val formEntryMultiLineFieldHeight: Dp = 150.dp,
    val headerHeight: Dp = 60.dp,
    val headerHeightNoSubtitle: Dp = 50.dp,
    val dataFormEntryFieldHeight: Dp = 65.dp,
    val dataFormInfoFontSize: TextUnit = 12.sp,
    val dataFormErrorTextSize: TextUnit = 14.sp,
    val alertButtonHeight: Dp = 50.dp,
    val alertButtonFontSize: TextUnit = 18.sp,
    val splashScreenTitleFontSize: TextUnit = 30.sp,
    val splashScreenMessageFontSize: TextUnit = 16.sp,
    val splashScreenTitleLineHeight: TextUnit = 38.sp,
    val splashScreenMessageLineHeight: TextUnit = 24.sp,
    val buttonMinimumBottomPadding: Dp = 20.dp,
    val rightChevronSize: Dp = 20.dp,
    val modalHeaderTopPadding: Dp = 20.dp,
)
