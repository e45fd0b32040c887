/*
 * Pairs a tutorial's display title and drawable icon with the TutorialType it stands for.
 */
package com.alvoria.settings_presentation.tutorials

import androidx.annotation.DrawableRes
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.walkthrough_domain.model.TutorialType

data class TutorialSettingItem(
    val title: UIText,
    @DrawableRes val icon: Int,
    val type: TutorialType,
)
