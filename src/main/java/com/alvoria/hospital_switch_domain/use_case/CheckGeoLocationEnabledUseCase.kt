/*
 * Reports whether geo-location is enabled, reading the flag from system preferences on each call.
 */
package com.alvoria.hospital_switch_domain.use_case

import com.alvoria.core_domain.domain.preferences.SystemPreferences

class CheckGeoLocationEnabledUseCase(
    private val systemPreferences: SystemPreferences,
) {
    operator fun invoke() = systemPreferences.isGeoLocationEnabled()
}
