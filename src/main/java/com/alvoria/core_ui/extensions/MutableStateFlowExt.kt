package com.alvoria.core_ui.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

suspend inline fun MutableStateFlow<String>.forceUpdate() {
    // Emit a changed value first, then reset, so collectors see an update
    value = value + " "
    // Without the pause, StateFlow conflation could drop the padded value before collectors see
    // it.
    delay(200L)
    value = ""
}
