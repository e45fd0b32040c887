/*
 * Defines the app palette in three layers. Extension properties on Color.Companion let colours
 * read as Color.name. A few top-level constants are shared with those properties. The
 * AlvoriaColors class gives each UI role a colour through its constructor defaults.
 * LocalAlvoriaColors carries one AlvoriaColors down the composition, and a second property exposes
 * the same object under a lower-case name. Hex values are 0xAARRGGBB, and every hex literal here
 * starts with FF, so all of them are fully opaque.
 */
package com.alvoria.core_ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Each custom getter builds a new Color on every read; Color is an inline value class, so this
 * costs no object allocation.
 */
val Color.Companion.night get() = Color(0xFF1E1E3C)
val Color.Companion.metal get() = Color(0xFF5A5A73)
val Color.Companion.stone get() = Color(0xFF8C8C9E)
val Color.Companion.zinc get() = Color(0xFFD2D2DC)
val Color.Companion.blackDefault get() = Color(0xFF333333)
/**
 * These three forward to the top-level vals below, so each extension and its constant always
 * agree.
 */
val Color.Companion.primaryBlue100 get() = PrimaryBlue100
val Color.Companion.primaryGreen30 get() = Color(0xFFC9F4D9)
val Color.Companion.brandGreen30 get() = BrandGreen30
val Color.Companion.brandGreen75 get() = Color(0xFF44C296)
val Color.Companion.brandGreen100 get() = BrandGreen100
val Color.Companion.brandBlue130 get() = Color(0xFF1D3F73)
val Color.Companion.brandGrey10 get() = Color(0xFFF2F2F5)
val Color.Companion.brandGrey30 get() = Color(0xFFD6D6DE)
val Color.Companion.brandGrey50 get() = Color(0xFFAFAFBC)
val Color.Companion.brandGrey100 get() = Color(0xFF6E6E80)
val Color.Companion.brandGrey130 get() = Color(0xFF3C3C4D)
/**
 * FORM_RED is the default for the error role in AlvoriaColors.
 */
val Color.Companion.FORM_BLUE get() = Color(0xFF007AFF)
val Color.Companion.FORM_RED get() = Color(0xFFFF3B30)

/**
 * These top-level vals are set once when the file's class loads, and both the AlvoriaColors
 * defaults and the companion getters read them.
 */
val BrandGreen30 = Color(0xFFC4EDDD)
val BrandGreen100 = Color(0xFF0FA573)
val PrimaryBlue100 = Color(0xFF4199FF)

/**
 * Material 3 Typography with its stock defaults; nothing here overrides a style.
 */
val Typography = Typography()

/**
 * The app's named colours; AlvoriaTheme provides one instance through LocalAlvoriaColors.
 */
class AlvoriaColors(
    val primaryTextColor: Color = Color.blackDefault,
    val title: Color = Color.blackDefault,
    val subtitle: Color = Color(0xFF828282),
    val headerSubtitle: Color = Color(0xFF828282),
    val pageBackground: Color = Color.White,
    val secondaryPageBackground: Color = Color(0xFFF5F5F7),
    val formBackground: Color = Color(0xFFF5F5F7),
    val formEntryBackground: Color = Color.White,
    val formEntryPlaceholder: Color = Color(0xFFA9A9A9),
    val dataFormEntryTitle: Color = Color(0xFF828282),
    val dataFormEntryPlaceholder: Color = Color(0xFFA9A9A9),
    val dataFormInfoTextColor: Color = Color(0xFF828282),
    val fieldBorderColor: Color = Color(0xFFE1E1E1),
    val dividerColor: Color = Color(0xFFE5E5E5),
    val highlight: Color = PrimaryBlue100,
    val error: Color = Color.FORM_RED,
    val alertRed: Color = Color(0xFFFF5252),
    val chevron: Color = Color(0xFFC6C6C6),
    val closeCross: Color = Color(0xFF828282),
    val threeDotsColor: Color = Color(0xFF828282),
    val navButton: Color = PrimaryBlue100,
    val loadingIndicator: Color = BrandGreen100,
    val loadingIndicatorTrack: Color = Color.brandGrey10,
    val skeletonViewGray: Color = Color(0xFFEDEDED),
    val searchBarBackground: Color = Color(0xFFF0F0F2),
    val disabledButtonColor: Color = Color(0xFFC6C6C6),
    val buttonPrimaryBackground: Color = BrandGreen100,
    val buttonPrimaryDisabledBackground: Color = Color(0xFFB3DFCF),
    val buttonPrimaryBorder: Color = Color(0xFF0B8A60),
    val buttonPrimaryText: Color = Color.White,
    val buttonSecondaryBackground: Color = Color.White,
    val buttonSecondaryBorder: Color = Color(0xFFE0E1EB),
    val buttonSecondaryText: Color = Color.blackDefault,
    val buttonBlueBackground: Color = PrimaryBlue100,
    val diallerButtonBackground: Color = Color(0xFF4AD97F),
    val alertButtonDefaultBackgroundColor: Color = Color(0xFFF2F2F5),
    val alertButtonTextColor: Color = PrimaryBlue100,
    val actionSheetStandardTextColor: Color = PrimaryBlue100,
    val actionSheetDestructiveTextColor: Color = Color(0xFFFF3B30),
    val phoneNumberColor: Color = PrimaryBlue100,
    val extensionColor: Color = Color(0xFF828282),
    val bleepColor: Color = Color(0xFFFF9E72),
    val contactGpBlue: Color = Color(0xFF005EB8),
    val nhsBlue: Color = Color(0xFF005EB8),
    val adminBadge: Color = Color(0xFFFE836B),
    val newLabelBackgroundColor: Color = Color(0xFFFFD84D),
    val newLabelTextColor: Color = Color.blackDefault,
    val switchCheckedThumbColor: Color = Color.White,
    val switchCheckedTrackColor: Color = BrandGreen100,
    val switchUncheckedThumbColor: Color = Color.White,
    val switchUncheckedTrackColor: Color = Color(0xFFE5E5EA),
    val warningBannerInfoBackground: Color = Color(0xFFE8F2FF),
    val warningBannerInfoBorder: Color = PrimaryBlue100,
    val warningBannerInfoTintColor: Color = PrimaryBlue100,
    val warningBannerWarningBackground: Color = Color(0xFFFFF7E0),
    val warningBannerWarningBorder: Color = Color(0xFFFFB800),
    val warningBannerWarningTintColor: Color = Color(0xFFB37F00),
    val warningBannerErrorBackground: Color = Color(0xFFFFEFEF),
    val warningBannerErrorBorder: Color = Color(0xFFFF5252),
    val warningBannerErrorTintColor: Color = Color(0xFFB93E3E),
    val brandGreen10: Color = Color(0xFFE7F6F0),
    val brandGreen100: Color = BrandGreen100,
    val brandGrey30: Color = Color.brandGrey30,
    val brandGrey100: Color = Color.brandGrey100,
    val brandGrey130: Color = Color.brandGrey130,
    val brandYellow: Color = Color(0xFFFFD84D),
)

/**
 * staticCompositionLocalOf suits a value that rarely changes: providing a new instance recomposes
 * the whole provided subtree instead of tracking each reader. With no provider, readers get a
 * default AlvoriaColors(), so previews and composables outside the theme still get the standard
 * palette.
 */
val LocalAlvoriaColors = staticCompositionLocalOf { AlvoriaColors() }

/**
 * The JvmName gives this getter a distinct JVM name; without it both properties would map to
 * getLocalAlvoriaColors and clash. Both names refer to the same CompositionLocal object.
 */
@get:JvmName("getLocalAlvoriaColorsLowerCase")
val localAlvoriaColors = LocalAlvoriaColors
