package com.alvoria.config_data.repository

import com.alvoria.config_data.R
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.repository.Logger
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

class RemoteConfigImpl(
    private val buildRepository: BuildRepository,
    private val log: Logger
) : RemoteConfig {

    private val remoteConfig = Firebase.remoteConfig

    init {
        val configSettings = remoteConfigSettings {
            // Release builds refetch at most hourly; other builds every minute.
            minimumFetchIntervalInSeconds =
                if (buildRepository.isReleaseVersion()) 3600L
                else 60L
        }

        remoteConfig.setConfigSettingsAsync(configSettings)

        // Values from this file are used until a fetch is activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        refreshConfig()
    }

    /**
     *  Refresh config from firebase.
     *
     *  This uses the fetchAndActivate method which fetches the config data from firebase and
     *  activates the fetched config data. The callback will be triggered with true if the update
     *  is successful and all parameters are therefore up to date otherwise all parameters will
     *  contain the data from the last fetch or the default values from remote_config_defaults.xml.
     */
    private fun refreshConfig() {
        // A failed fetch is only logged; reads keep the last activated or default values.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    log.exception("Failed to fetch firebase remote config")
                }
            }
    }

    override fun isMessageGpDisabledForHospital(hospitalId: Long): Boolean {
        // Entries aren't trimmed: "12,34,,x" gives [12, 34], but "12, 34" gives only [12].
        return remoteConfig.getString(MESSAGE_GP_DISABLED)
            .split(",")
            .filter { it.isNotBlank() }
            .mapNotNull { it.toLongOrNull() }
            .contains(hospitalId)
    }

    companion object {
        const val MESSAGE_GP_DISABLED = "message_gp_disabled_csv"
    }
}
