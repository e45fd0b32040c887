package com.alvoria.core_networking.auth

import com.alvoria.core_storage.dao.config.SecurityDao
import com.alvoria.core_storage.entity.config.SecurityEntity

/**
 * Storage keys come from keyProvider, so one DAO can hold several token sets side by side.
 */
internal class AuthTokenRepositoryImpl(private val keyProvider: AuthTokenKeyProvider, private val dao: SecurityDao) :
    AuthTokenRepository {
    override fun token(type: AuthTokenType): String? {
            return dao.getSecurity(keyProvider.authTokenKey(type))
    }

    override suspend fun saveToken(token: String, type: AuthTokenType) {
        dao.insertSecurity(SecurityEntity(keyProvider.authTokenKey(type), token, null))
    }

    override fun saveTokenSync(token: String, type: AuthTokenType) {
        dao.insertSecuritySync(SecurityEntity(keyProvider.authTokenKey(type), token, null))
    }

    /**
     * EMAIL is kept; only the access, refresh and cookie entries are removed.
     */
    override fun deleteTokens() {
        dao.deleteItem(keyProvider.authTokenKey(AuthTokenType.ACCESS_TOKEN))
        dao.deleteItem(keyProvider.authTokenKey(AuthTokenType.REFRESH))
        dao.deleteItem(keyProvider.authTokenKey(AuthTokenType.COOKIE))
    }
}
