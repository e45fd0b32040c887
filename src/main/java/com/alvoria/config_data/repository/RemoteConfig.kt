/*
 * Contract for asking whether message GP is disabled for a hospital id.
 */
package com.alvoria.config_data.repository

interface RemoteConfig {
    fun isMessageGpDisabledForHospital(hospitalId: Long): Boolean
}
