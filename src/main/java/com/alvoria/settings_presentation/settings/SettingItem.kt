/*
 * Immutable row model holding an optional title, an optional setting and two divider flags.
 */
package com.alvoria.settings_presentation.settings

import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.settings_domain.model.Setting

/**
 * Every field has a default, so a bare SettingItem() is valid.
 */
data class SettingItem(
    val title: UIText? = null,
    val setting: Setting? = null,
    val divider: Boolean = true,
    val fullDivider: Boolean = false,
)
