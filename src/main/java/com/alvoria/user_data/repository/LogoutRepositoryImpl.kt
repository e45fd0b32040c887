/*
 * Wipes the signed-in user's local state on logout: auth tokens, user preferences, optionally the
 * stored privacy agreement, security records according to the given protocol, a fixed set of
 * database tables, and finally the in-memory user cache. Every step runs in sequence inside one
 * suspend call, so an exception at any step skips all the steps after it.
 */
package com.alvoria.user_data.repository

import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_networking.auth.AuthTokenRepository
import com.alvoria.core_storage.database.SwitchDatabase
import com.alvoria.user_domain.repository.InMemoryUserCache
import com.alvoria.user_domain.repository.LogoutRepository
import com.alvoria.user_domain.repository.LogoutSecurityProtocol

internal class LogoutRepositoryImpl(
    private val db: SwitchDatabase,
    private val tokenRepository: AuthTokenRepository,
    private val userPreferences: UserPreferences,
    private val systemPreferences: SystemPreferences,
    private val inMemoryUserCache: InMemoryUserCache,
) : LogoutRepository {
    override suspend fun clearLocalStorageForLogout(
        includePrivacyAgreement: Boolean,
        securityProtocol: LogoutSecurityProtocol,
    ) {
        tokenRepository.deleteTokens()
        userPreferences.clear()
        if (includePrivacyAgreement) {
            systemPreferences.removeLocalPecrAgreement()
        }
        // keepAllValues leaves security rows untouched; otherwise keepUserValues keeps only the
        // current user's rows, and with neither flag every row is cleared.
        if (!securityProtocol.keepAllValues) {
            if (securityProtocol.keepUserValues) {
                db.securityDao.clearNotWithUserId(
                    db.alvoriaUserDao.currentUser()?.user?.id ?: "",
                )
            } else {
                db.securityDao.clear()
            }
        }
        // These clears run one after another with no transaction in this method, so a failure
        // partway leaves later tables and the in-memory cache uncleared.
        db.favouriteHospitalDao.clear()
        db.userDao.clear()
        db.numberDao.clear()
        db.hospitalAccessRequestDao.clear()
        db.whitelistUserDao.clear()
        db.userInviteDao.clear()
        db.organisationDao.clear()
        db.recentItemDao.clear()
        db.localSettingDao.clear()
        db.numberModificationDao.clear()
        db.emailDao.clear()
        db.favouriteNumberDao.clear()
        db.numberTagDao.clear()
        db.gpContactDao.clear()
        db.gpAddressDao.clear()
        db.adminedOrganisationDao.clear()
        // Clear in-memory cache
        inMemoryUserCache.clearCache()
    }
}
