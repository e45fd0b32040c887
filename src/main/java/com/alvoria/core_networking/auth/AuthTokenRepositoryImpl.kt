/*
 * Turns each token type into a storage key through the key provider and reads, writes or deletes
 * that key in the security DAO, so the key provider decides which token set is touched.
 */
package com.alvoria.core_networking.auth

import com.alvoria.core_storage.dao.config.SecurityDao
import com.alvoria.core_storage.entity.config.SecurityEntity

/**
 * Storage keys come from authTokenKeyProvider, so one DAO can hold several token sets side by side.
 */
internal class AuthTokenRepositoryImpl(private val authTokenKeyProvider: AuthTokenKeyProvider, private val securityDao: SecurityDao) :
    AuthTokenRepository {
    override fun token(type: AuthTokenType): String? {
            return securityDao.getSecurity(authTokenKeyProvider.authTokenKey(type))
    }

    override suspend fun saveToken(token: String, type: AuthTokenType) {
        securityDao.insertSecurity(SecurityEntity(authTokenKeyProvider.authTokenKey(type), token, null))
    }

    /**
     * AuthChallengeHandlerImpl calls this from non-suspending code inside its synchronized block,
     * where saveToken cannot be called.
     */
    override fun saveTokenSync(token: String, type: AuthTokenType) {
        securityDao.insertSecuritySync(SecurityEntity(authTokenKeyProvider.authTokenKey(type), token, null))
    }

    /**
     * Only the access, refresh and cookie entries are removed; the email entry stays stored.
     */
    override fun deleteTokens() {
        securityDao.deleteItem(authTokenKeyProvider.authTokenKey(AuthTokenType.ACCESS_TOKEN))
        securityDao.deleteItem(authTokenKeyProvider.authTokenKey(AuthTokenType.REFRESH))
        securityDao.deleteItem(authTokenKeyProvider.authTokenKey(AuthTokenType.COOKIE))
    }
}
