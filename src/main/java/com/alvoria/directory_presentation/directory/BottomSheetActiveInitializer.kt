package com.alvoria.directory_presentation.directory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Initial state for whether the bottom sheet is shown; starts hidden.
 */
object BottomSheetActiveInitializer : () -> MutableState<Boolean> {
    /**
     * Each call returns a new state, starting hidden, so each caller owns its flag.
     */
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
