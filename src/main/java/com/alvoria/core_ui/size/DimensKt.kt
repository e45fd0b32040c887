/*
 * Provides Dimens to composables, falling back to Dimens() when no provider sets one.
 */
@file:JvmName("DimensKt")

package com.alvoria.core_ui.size

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalDimens: ProvidableCompositionLocal<Dimens> = compositionLocalOf { Dimens() }

/**
 * Both getters would be named getLocalDimens; JvmName avoids that JVM name clash.
 */
@get:JvmName("getLocalDimensLowerCase")
val localDimens = LocalDimens
