package com.alvoria.core_domain.domain.util

interface HospitalPermissionCheckerProvider {
    suspend fun checkHospitalAccess()
    /**
     * Callbacks for choosing a hospital and for switching to the one with the given id.
     */
    fun setHandlers(hospitalSelectHandler: () -> Unit, hospitalSwitchHandler: (Long) -> Unit)
}
