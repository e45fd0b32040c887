/*
 * Supplies the tutorials settings screen with a fixed list of two rows, built once when the view
 * model is created. The state is kept in a Compose MutableState, so the screen recomposes whenever
 * it is replaced. It is read through a public getter and written only through the private
 * setState.
 */
package com.alvoria.settings_presentation.tutorials

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.settings_presentation.R
import com.alvoria.walkthrough_domain.model.TutorialType
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class TutorialSettingsViewModel @Inject constructor() : ViewModel() {
    /**
     * Titles are kept as string-resource wrappers and are resolved with a Context by the screen.
     * List order here sets the row order on screen.
     */
    private val stateDelegate: MutableState<TutorialSettingsState> =
        mutableStateOf(
            TutorialSettingsState(
                items =
                    listOf(
                        TutorialSettingItem(
                            title = UIText.StringResource(R.string.scribe_tutorial),
                            icon = R.drawable.tutorial_scribe_micophone,
                            type = TutorialType.SCRIBE,
                        ),
                        TutorialSettingItem(
                            title = UIText.StringResource(R.string.app_introduction),
                            icon = com.alvoria.settings_domain.R.drawable.settings_account,
                            type = TutorialType.INTRODUCTION,
                        ),
                    ),
            ),
        )
    /**
     * Exposes the current value read-only, so callers cannot replace the state.
     */
    val state: TutorialSettingsState
        get() = stateDelegate.value

    /**
     * Replaces the whole state object, which recomposes every composable that read state.
     */
    private fun setState(state: TutorialSettingsState) {
        stateDelegate.value = state
    }
}
