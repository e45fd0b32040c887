/*
 * Actions that the settings screen sends for its handler to dispatch: a setting press, back, alert
 * dismissal and logout.
 */
package com.alvoria.settings_presentation.settings

import com.alvoria.settings_domain.model.Setting

sealed class SettingEvent {
    data class OnSettingPressed(val setting: Setting) : SettingEvent()
    data object OnBackPressed : SettingEvent()
    data object OnDismissAlert : SettingEvent()
    data object OnLogoutPressed : SettingEvent()
}
