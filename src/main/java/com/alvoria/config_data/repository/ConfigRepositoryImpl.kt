/*
 * Implements the configuration repository by combining the sites and config endpoints, data access
 * objects for roles, grades, whitelisted domains and supported versions, system preferences and a
 * remote config source. Remote responses are mapped to domain models and written to local storage
 * or preferences, and the read methods map stored entities back to domain models, either once
 * through suspend calls or as LiveData derived from the DAO's LiveData. The background variants
 * launch on GlobalScope with the Default dispatcher and return nothing, so callers never see their
 * outcome. The inbox-related answers all come from the inbox settings held in system preferences.
 */
package com.alvoria.config_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.alvoria.config_data.mapper.toConfig
import com.alvoria.config_data.mapper.toEntity
import com.alvoria.config_data.mapper.toGrade
import com.alvoria.config_data.mapper.toRole
import com.alvoria.config_data.mapper.toSites
import com.alvoria.config_data.mapper.toSupportedVersion
import com.alvoria.config_data.mapper.toWhitelistedDomain
import com.alvoria.config_domain.model.SupportedVersion
import com.alvoria.config_domain.model.UserGrade
import com.alvoria.config_domain.model.UserRole
import com.alvoria.config_domain.repository.ConfigRepository
import com.alvoria.core_domain.domain.model.Site
import com.alvoria.core_domain.domain.model.SupportedDeepLinks
import com.alvoria.core_domain.domain.model.WhitelistedDomain
import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_networking.endpoints.ConfigApi
import com.alvoria.core_networking.endpoints.SitesApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.core_storage.dao.config.GradeDao
import com.alvoria.core_storage.dao.config.RoleDao
import com.alvoria.core_storage.dao.config.SupportedVersionDao
import com.alvoria.core_storage.dao.config.WhitelistedDomainDao
import com.alvoria.core_storage.entity.config.SupportedVersionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConfigRepositoryImpl(
    private val sitesApi: SitesApi,
    private val configApi: ConfigApi,
    private val roleDao: RoleDao,
    private val gradeDao: GradeDao,
    private val whitelistedDomainDao: WhitelistedDomainDao,
    private val supportedVersionDao: SupportedVersionDao,
    private val systemPreferences: SystemPreferences,
    private val remoteConfig: RemoteConfig,
    private val logger: Logger
) : ConfigRepository {

    /**
     * Succeeds only when the HTTP status is successful and the body maps to sites; a successful
     * status with a null body still becomes a failure built from the response. Exceptions are
     * logged and returned as a failure instead of being thrown.
     */
    override suspend fun fetchSites(): Result<List<Site>> {
        return try {
            val response = sitesApi.sites()
            val sites = response.body()
                ?.let { rspSites -> rspSites.toSites() }
            if (response.isSuccessful && sites != null) {
                Result.success(sites)
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            logger.exception("Fetch sited failed: " + (e.localizedMessage ?: ""))
            Result.failure(e)
        }
    }

    /**
     * The mapping lambda runs again on every emission of the DAO's LiveData, so observers always
     * receive domain roles rather than entities.
     */
    override fun availableRolesLive(): LiveData<List<UserRole>> {
        return roleDao.rolesLive().map { roles ->
            roles.map { role ->
                role.toRole()
            }
        }
    }

    override suspend fun availableRoles(): List<UserRole> {
        return roleDao.roles()
            .map { userRoleEntity ->
                userRoleEntity.toRole()
            }
    }

    override fun availableGradesLive(): LiveData<List<UserGrade>> {
        return gradeDao.gradesLive().map { grades ->
            grades.map { grade ->
                grade.toGrade()
            }
        }
    }

    override suspend fun availableGrades(): List<UserGrade> {
        return gradeDao.grades()
            .map { grade ->
                grade.toGrade()
            }
    }

    /**
     * The success value is an empty string and only signals completion. The config is applied only
     * when the status is successful and the body parsed; exceptions become a failure without being
     * logged, unlike in fetchSites.
     */
    override suspend fun updateConfig(): Result<Any> {
        return try {
            val response = configApi.config()
            val config = response.body()?.let { rspConfig ->
                rspConfig.toConfig()
            }
            if (response.isSuccessful && config != null) {
                // A blank terms URL, an empty role list or an empty grade list is skipped, so the
                // previously stored value survives instead of being cleared.
                if (config.termsUrl.isNotBlank()) {
                    systemPreferences.setTermsUrl(config.termsUrl)
                }
                if (config.roles.isNotEmpty()) {
                    roleDao.insertAndDeleteMissing(config.roles.map { role -> role.toEntity() })
                }
                if (config.grades.isNotEmpty()) {
                    gradeDao.insertAndDeleteMissing(config.grades.map { grade -> grade.toEntity() })
                }
                // Unlike roles and grades, whitelisted domains have no emptiness guard, so the
                // list is handed to insertAndDeleteMissing even when it is empty.
                whitelistedDomainDao.insertAndDeleteMissing(
                    config.whitelistedDomains.map { domain -> domain.toEntity() }
                )
                Result.success("")
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override fun updateConfigInBackground() {
        // The Result from updateConfig is discarded, and the coroutine is not tied to any
        // lifecycle, so it keeps running after the caller goes away.
        GlobalScope.launch(Dispatchers.Default) { updateConfig() }
    }

    override fun updateSelectedSite() {
        GlobalScope.launch(Dispatchers.Default) {
            // With no site previously selected there is nothing to refresh, so the coroutine ends
            // before any network call.
            val existedSelectedSite = systemPreferences.selectedSite() ?: return@launch
            try {
                val response = sitesApi.sites()
                // Only the body is checked here, not the response status. If the selected site's
                // id is missing from the new list, the stored site is left as it was, and any
                // exception is silently ignored.
                response.body()?.let { rspSites ->
                    val sites = rspSites.toSites()
                    sites.find { it.id == existedSelectedSite.id }?.let {
                        systemPreferences.saveSelectedSite(it)
                    }
                }
            } catch (_: Exception) {
            }
        }
    }

    override suspend fun whitelistedDomains(): List<WhitelistedDomain> {
        return whitelistedDomainDao
            .whitelistedDomains()
            .map { userWhitelistedDomainEntity ->
                userWhitelistedDomainEntity.toWhitelistedDomain()
            }
    }

    override fun updateSupportedVersions() {
        GlobalScope.launch(Dispatchers.Default) {
            try {
                val response = sitesApi.getVersions()
                // Any missing level in this nested chain yields null, which the check below treats
                // like an empty list, so nothing is written.
                val supportedVersionEntities = response
                    .body()
                    ?.data
                    ?.attributes
                    ?.supported
                    ?.induction
                    ?.android
                    ?.map { versionString -> SupportedVersionEntity(versionString) }
                if (response.isSuccessful && !supportedVersionEntities.isNullOrEmpty()) {
                    // Only inserts; versions already stored are not removed here.
                    supportedVersionDao.insert(*supportedVersionEntities.toTypedArray())
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun supportedVersions(): LiveData<List<SupportedVersion>> {
        return supportedVersionDao.supportedVersionsLive().map { supportedVersions ->
            supportedVersions.map { it.toSupportedVersion() }
        }
    }

    override fun isMessageGpDisabledForHospital(hospitalId: Long): Boolean {
        return remoteConfig.isMessageGpDisabledForHospital(hospitalId)
    }

    /**
     * True when inbox is enforced or any given id is in the settings' hospital list, e.g. enforced
     * false, settings ids [3, 7], input [1, 7] gives true; an empty input falls back to the
     * enforced flag alone.
     */
    override fun isInboxEnabled(hospitalIds: List<Long>): Boolean =
        systemPreferences.inboxSettings().let { it.inboxEnforced || hospitalIds.any(it.inboxHospitalIds::contains) }

    override fun canPollUnreadCount(): Boolean {
        return systemPreferences.inboxSettings().unreadCountPollEnabled
    }

    /**
     * The value is returned in seconds as stored in the inbox settings, with no conversion or
     * bounds check.
     */
    override fun unreadPollIntervalInSeconds(): Int {
        return systemPreferences.inboxSettings().unreadCountPollRateInSeconds
    }

    override fun supportedDeepLinks(): SupportedDeepLinks {
        return systemPreferences.inboxSettings().deepLinks
    }
}
