/*
 * Holds the ordered list of rows the tutorials settings screen shows.
 */
package com.alvoria.settings_presentation.tutorials

data class TutorialSettingsState(val items: List<TutorialSettingItem>)
