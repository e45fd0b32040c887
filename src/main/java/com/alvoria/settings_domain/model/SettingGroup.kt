/*
 * Names the three setting sections and maps each one to its header string resource through an
 * exhaustive when expression.
 */
package com.alvoria.settings_domain.model

import androidx.annotation.StringRes
import com.alvoria.settings_domain.R

enum class SettingGroup {
    ACCOUNT,
    SUPPORT,
    APP_INFO;

    @get:StringRes
    val title: Int
        get() = when (this) {
            ACCOUNT -> R.string.account_settings_section_header
            SUPPORT -> R.string.support
            APP_INFO -> R.string.setting_app_info
        }
}
