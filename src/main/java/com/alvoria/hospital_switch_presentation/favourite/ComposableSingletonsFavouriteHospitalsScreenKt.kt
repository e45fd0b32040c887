/*
 * Holds one composable lambda that the favourite hospitals list reuses as its header item.
 */
package com.alvoria.hospital_switch_presentation.favourite

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.alvoria.core_ui.components.list.ListHeader
import com.alvoria.hospital_switch_presentation.R

/**
 * Because the lambda sits in an object property, it is created once, and every composition shares
 * that same instance.
 */
object ComposableSingletonsFavouriteHospitalsScreenKt {
    // Header item shown above the recent hospitals
    internal var lambda1: @Composable LazyItemScope.() -> Unit = {
        ListHeader(false, stringResource(R.string.recent), false)
    }
}
