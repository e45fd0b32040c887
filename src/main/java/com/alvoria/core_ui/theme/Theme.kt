/*
 * Wraps content in the app's Material 3 theme. It picks the light or dark colour scheme from
 * darkTheme and makes the status and navigation bars transparent with dark icons. It then provides
 * spacing, dimension and colour values through composition locals, around MaterialTheme, so that
 * content can read them along with the Material values.
 */
package com.alvoria.core_ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.alvoria.core_ui.size.Dimens
import com.alvoria.core_ui.size.LocalDimens
import com.alvoria.core_ui.size.LocalSpacing
import com.alvoria.core_ui.size.Spacing
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Only the background is set here, to pure black; every other role keeps the Material dark
 * defaults.
 */
private val DarkColorScheme = darkColorScheme(background = Color(0xFF000000))

private val LightColorScheme = lightColorScheme(background = Color(0xFFFFFFFF))

@Composable
fun AlvoriaTheme(
    darkTheme: Boolean = false,
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // dynamicColor plays no part in this choice, so the scheme depends only on darkTheme.
    val colorScheme = if (darkTheme) {
        DarkColorScheme
    } else {
        LightColorScheme
    }

    val systemUiController = rememberSystemUiController()
    systemUiController.setSystemBarsColor(
        color = Color.Transparent,
        darkIcons = true,
        isNavigationBarContrastEnforced = false,
        transformColorForLightContent = { Color(0f, 0f, 0f, 0.3f).compositeOver(it) }
    )
    systemUiController.setNavigationBarColor(
        color = Color.Transparent,
        darkIcons = true,
        navigationBarContrastEnforced = false
    )

    // A new Spacing, Dimens and AlvoriaColors is created on each composition and exposed next to
    // the Material theme.
    CompositionLocalProvider(LocalSpacing provides Spacing(),
        LocalDimens provides Dimens(),
        LocalAlvoriaColors provides AlvoriaColors()) {
        MaterialTheme(
            colorScheme = colorScheme,
            typography = Typography,
            content = content
        )
    }
}
