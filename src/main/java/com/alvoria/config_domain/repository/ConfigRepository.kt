/*
 * Declares the config source for roles, grades, whitelisted domains, sites, deep links, supported
 * versions and unread polling settings. Roles, grades and supported versions can be observed as
 * LiveData, while other values come from suspend calls or plain getters.
 */
package com.alvoria.config_domain.repository

import androidx.lifecycle.LiveData

import com.alvoria.config_domain.model.SupportedVersion
import com.alvoria.config_domain.model.UserGrade
import com.alvoria.config_domain.model.UserRole
import com.alvoria.core_domain.domain.model.Site
import com.alvoria.core_domain.domain.model.SupportedDeepLinks
import com.alvoria.core_domain.domain.model.WhitelistedDomain

interface ConfigRepository {
    /**
     * The result type is Any, so callers learn success or failure but get no typed value.
     */
    suspend fun updateConfig(): Result<Any>
    fun availableRolesLive(): LiveData<List<UserRole>>
    suspend fun availableRoles(): List<UserRole>
    fun availableGradesLive(): LiveData<List<UserGrade>>
    suspend fun availableGrades(): List<UserGrade>
    suspend fun whitelistedDomains(): List<WhitelistedDomain>
    /**
     * Polling settings are synchronous getters, unlike the suspend role and grade reads.
     */
    fun unreadPollIntervalInSeconds(): Int
    fun canPollUnreadCount(): Boolean
    suspend fun fetchSites(): Result<List<Site>>
    /**
     * Neither suspends nor returns a value, so callers get no completion signal.
     */
    fun updateConfigInBackground()
    fun updateSelectedSite()
    fun isMessageGpDisabledForHospital(hospitalId: Long): Boolean
    /**
     * True when the selected site has the inbox on for all its hospitals or for any of these.
     */
    fun isInboxEnabled(hospitalIds: List<Long>): Boolean
    fun supportedDeepLinks(): SupportedDeepLinks
    fun supportedVersions(): LiveData<List<SupportedVersion>>
    fun updateSupportedVersions()
}
