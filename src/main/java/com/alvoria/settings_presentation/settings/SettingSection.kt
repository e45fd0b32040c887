/*
 * Groups a titled list of Setting items into one displayed section.
 */
package com.alvoria.settings_presentation.settings

import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.settings_domain.model.Setting

data class SettingSection(
    val title: UIText,
    val settings: List<Setting>,
)
