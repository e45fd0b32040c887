/*
 * Records an analytics event each time a setting is chosen, tagged with that setting's trackKey.
 */
package com.alvoria.settings_domain.use_case.settings

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.settings_domain.model.Setting

class TrackSettingSelectedUseCase(
    private val eventTracker: EventTracker,
) {
    operator fun invoke(setting: Setting) {
        // Each call sends one event, and repeat selections are not filtered out.
        eventTracker.track(Analytic.SettingsOptionSelected(option = setting.trackKey))
    }
}
