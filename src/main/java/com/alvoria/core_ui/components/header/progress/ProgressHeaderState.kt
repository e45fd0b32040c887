/*
 * Keeps header progress in Compose snapshot state so readers recompose on change, with a plain,
 * non-observed back handler stored beside it.
 */
package com.alvoria.core_ui.components.header.progress

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.alvoria.core_domain.domain.model.header.HeaderProgress

class ProgressHeaderState {
    private var progressState by mutableStateOf(HeaderProgress())

    var backHandler: (() -> Unit)? = null
        private set

    val progress get() = progressState

    private fun setProgress(progress: HeaderProgress) {
        progressState = progress
    }

    fun updateProgress(
        progress: HeaderProgress,
        backHandler: (() -> Unit)? = null
    ) {
        setProgress(progress)
        // Replaced on every update, so calling without a handler clears the earlier one.
        this.backHandler = backHandler
    }
}
