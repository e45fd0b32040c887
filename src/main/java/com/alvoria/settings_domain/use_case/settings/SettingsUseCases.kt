/*
 * Groups the three general-settings use cases into one object for injection.
 */
package com.alvoria.settings_domain.use_case.settings

data class SettingsUseCases(
    val trackSettingSelected: TrackSettingSelectedUseCase,
    val displaySwitchFeatures: DisplaySwitchFeatureSettingsUseCase,
    val displayTutorials: DisplayTutorialSettingsUseCase,
)
