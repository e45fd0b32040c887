/*
 * Wipes locally held user state on logout: it deletes the auth tokens, empties the in-memory user
 * cache, then clears each listed DAO in turn. It also reads the current user row from the database
 * and maps it to the domain model.
 */
package com.alvoria.alvoria_user_data.repository

import com.alvoria.alvoria_user_data.mapper.toUser
import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.alvoria_user_domain.repository.AlvoriaLogoutRepository
import com.alvoria.alvoria_user_domain.repository.InMemoryAlvoriaUserCache
import com.alvoria.core_networking.auth.AuthTokenRepository
import com.alvoria.core_storage.database.SwitchDatabase

class AlvoriaLogoutRepositoryImpl(
    private val db: SwitchDatabase,
    private val tokenRepository: AuthTokenRepository,
    private val inMemoryCache: InMemoryAlvoriaUserCache,
) : AlvoriaLogoutRepository {
    override suspend fun clearLocalStorageForLogout() {
        // The steps run in sequence with no catch, so a step that throws leaves the later ones
        // undone.
        tokenRepository.deleteTokens()
        inMemoryCache.clearCache()

        db.alvoriaUserDao.clear()
        db.alvoriaUserOrganisationDao.clear()
        db.twoFactorCredentialsDao.clear()
        db.onboardingDao.clear()
        db.alvoriaOrganisationFeatureDao.clear()

        db.queuedMessageDao.clear()
        db.queuedMessageAttachmentDao.clear()

        db.clinicianConversationDao.clear()
        db.clinicianMessageDao.clear()
        db.clinicianMessageAttachmentDao.clear()
        db.unreadMessageDao.clear()
    }

    override suspend fun user(): AlvoriaUser? {
        return db.alvoriaUserDao.currentUser()?.toUser()
    }
}
