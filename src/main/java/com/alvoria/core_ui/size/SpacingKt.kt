/*
 * Supplies Spacing through composition, falling back to Spacing(); the second property refers to
 * the same local.
 */
@file:JvmName("SpacingKt")

package com.alvoria.core_ui.size

import androidx.compose.runtime.compositionLocalOf

val LocalSpacing = compositionLocalOf { Spacing() }

@get:JvmName("getLocalSpacingLowerCase")
val localSpacing = LocalSpacing
