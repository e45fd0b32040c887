/*
 * Keeps the signed-in user's profile and favourite workspaces in step across the remote API, the
 * local database and an in-memory cache. The sign-in paths get tokens through authenticateUser and
 * store them. They then fetch the user by the id carried in the decoded token, write it and its
 * hospital to the database, refresh favourites and features, and load the cache from the database.
 * Most mutating calls follow one pattern: call the API, map the body to an entity, insert it, then
 * reload the cache from the DAO so readers see the stored row. Reads prefer the cache and fall
 * back to synchronous DAO queries, while two database observers started at construction push later
 * changes into the cache.
 */
package com.alvoria.user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.core_domain.domain.model.LogoutReason
import com.alvoria.core_domain.domain.preferences.UserPreferences
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_domain.domain.util.LogoutHandler
import com.alvoria.core_networking.auth.AuthTokenRepository
import com.alvoria.core_networking.auth.AuthTokenType
import com.alvoria.core_networking.dto.request.auth.ReqAuth
import com.alvoria.core_networking.dto.request.auth.ReqAuthTokens
import com.alvoria.core_networking.dto.request.user.ReqSendEmailConfirmation
import com.alvoria.core_networking.dto.request.user.ReqSwitchHospital
import com.alvoria.core_networking.dto.request.user.ReqUpdateUser
import com.alvoria.core_networking.dto.request.user.ReqUser
import com.alvoria.core_networking.endpoints.AuthApi
import com.alvoria.core_networking.endpoints.HospitalApi
import com.alvoria.core_networking.endpoints.OrganisationApi
import com.alvoria.core_networking.endpoints.UserApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.core_storage.dao.hospital.FavouriteHospitalDao
import com.alvoria.core_storage.dao.hospital.OrganisationDao
import com.alvoria.core_storage.dao.user.UserDao
import com.alvoria.user_data.mapper.toAuthTokens
import com.alvoria.user_data.mapper.toJWT
import com.alvoria.user_data.mapper.toEntity
import com.alvoria.user_data.mapper.toUser
import com.alvoria.user_data.mapper.toRequest
import com.alvoria.user_data.mapper.toWorkspace
import com.alvoria.user_domain.model.auth.JWT
import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.model.hospital.Workspace
import com.alvoria.user_domain.model.user.RegisterUser
import com.alvoria.user_domain.model.user.User
import com.alvoria.user_domain.model.user.UserDetails
import com.alvoria.user_domain.repository.HospitalRepository
import com.alvoria.user_domain.repository.InMemoryUserCache
import com.alvoria.user_domain.repository.LoggedInUserRepository
import com.alvoria.user_domain.repository.UserFeaturesRepository
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Errors from the network and database are mostly returned as Result.failure rather than thrown,
 * so callers must inspect the Result.
 */
class LoggedInUserRepositoryImpl(
    private val userDao: UserDao,
    private val hospitalDao: FavouriteHospitalDao,
    private val organisationDao: OrganisationDao,
    private val tokenRepository: AuthTokenRepository,
    private val hospitalRepository: HospitalRepository,
    private val authApi: AuthApi,
    private val userApi: UserApi,
    private val hospitalApi: HospitalApi,
    private val organisationApi: OrganisationApi,
    private val userPreferences: UserPreferences,
    private val logoutHandler: LogoutHandler,
    internal val inMemoryCache: InMemoryUserCache,
    private val userFeaturesRepository: UserFeaturesRepository,
    private val logger: Logger
) : LoggedInUserRepository {

    /**
     * The coroutine runs on the main dispatcher because LiveData.observeForever must be called on
     * the main thread; the observers are never removed, so they stay active for the life of this
     * instance.
     */
    init {
        // Keep the in-memory cache in sync with the database
        GlobalScope.launch(Dispatchers.Main) {
            // A null row maps to a null user, so clearing the current user in the database also
            // clears the cached user.
            userDao.currentUserLive().observeForever {
                inMemoryCache.setUser(it?.toUser())
            }
            // A null list from the DAO is stored as null, which makes favouriteWorkspaces fall
            // back to a synchronous query.
            hospitalDao.favouriteHospitalsLive().observeForever {
                inMemoryCache.setWorkspaces(it?.map { entity -> entity.toWorkspace() })
            }
        }
    }

    /**
     * The getter reads the cache on every access, so two reads in one expression can differ if an
     * observer fires between them.
     */
    private val cachedUser: User?
        get() = inMemoryCache.user()

    private val cachedFavouriteHospitals: List<Workspace>?
        get() = inMemoryCache.workspaces()

    /**
     * A missing or empty access token means not logged in, even when a user is still cached.
     * Otherwise the cache is used, then a synchronous database read whose result is written back
     * to the cache, including null.
     */
    override fun loggedInUser(): User? {
        return when {
            tokenRepository.token(AuthTokenType.ACCESS_TOKEN).isNullOrEmpty() -> null
            cachedUser != null -> cachedUser
            else -> userDao.currentUserSync()?.toUser().also {
                inMemoryCache.setUser(it)
            }
        }
    }

    /**
     * Unlike loggedInUser, this does not check the access token, so it can still return an email
     * after the tokens are cleared, as long as the cache holds the user.
     */
    override fun previouslyLoggedInUserEmail(): String? = cachedUser?.email

    /**
     * Mapped straight from the DAO stream, so it is not gated by the access token and does not
     * read the cache.
     */
    override fun loggedInUserLive(): LiveData<User?> =
        userDao.currentUserLive().map { it?.toUser() }

    override fun currentHospital(): FavouriteHospital? {
        return currentWorkspace()?.hospital
    }

    override fun currentWorkspace(): Workspace? {
        return loggedInUser()?.workspace
    }

    override fun favouriteWorkspaces(): List<Workspace> {
        // Only a null cache triggers the database query; a cached empty list is returned as is.
        return cachedFavouriteHospitals ?: hospitalDao.favouriteHospitalsSync().map { it.toWorkspace() }
    }

    /**
     * Returns immediately. The user is fetched before the favourites inside one background
     * coroutine, and nothing is launched when there is no logged-in user.
     */
    override fun refresh() {
        val user = loggedInUser() ?: return
        GlobalScope.launch(Dispatchers.IO) {
            fetchAndCache(user.id)
            hospitalRepository.fetchAndCacheFavouriteHospitals(user.id)
        }
    }

    /**
     * True only when a user is logged in and their rank equals this exact string.
     */
    override fun isInductionAdmin(): Boolean =
        loggedInUser()?.rank == "induction_admin"

    /**
     * Passing a null password sends authenticateUser down the cookie branch; a null email becomes
     * an empty string, which is then saved as the EMAIL token.
     */
    override suspend fun authenticateWithCookie(switchCookie: String, email: String?): Result<Boolean> {
        try {
            // fold is inline, so the return in onFailure exits authenticateWithCookie itself with
            // that failure.
            val result = authenticateUser(email.orEmpty(), null, switchCookie).fold(
                onSuccess = { it },
                onFailure = { return Result.failure(it) }
            )
            // The user is looked up by the inductionId decoded from the token, which
            // authenticateUser has already checked is positive.
            val response = userApi.getUser(result.inductionId)
            val entity = response.body()?.toEntity()
            // Tokens saved by authenticateUser stay stored even when this step fails.
            if (!response.isSuccessful || entity == null) {
                return Result.failure(NetworkResponseHelper.exception(response))
            }
            userDao.insert(entity)
            // The hospital in the user body, if any, is stored among the favourite hospitals.
            response.body()?.hospital?.let {
                hospitalDao.insert(it.toEntity())
            }

            hospitalRepository.fetchAndCacheFavouriteHospitals(entity.id)

            // The cache is filled from the DAO's current user rather than from the response, so it
            // matches whatever the database treats as current.
            inMemoryCache.setUser(userDao.currentUser()?.toUser())

            userFeaturesRepository.updateUserFeatures()

            return Result.success(true)
        } catch (e: Exception) {
            // Only thrown exceptions are logged here; failures returned earlier through Result are
            // not.
            logger.exception("Switch auth with cookie: ${e.localizedMessage.orEmpty()}")
            return Result.failure(e)
        }
    }

    /**
     * Follows the same steps as authenticateWithCookie but uses credentials and returns the stored
     * user.
     */
    override suspend fun authenticate(email: String, password: String): Result<User> {
        try {
            val result = authenticateUser(email, password).fold(
                onSuccess = { it },
                onFailure = { return Result.failure(it) }
            )
            val response = userApi.getUser(result.inductionId)
            val entity = response.body()?.toEntity()
            if (!response.isSuccessful || entity == null) {
                return Result.failure(NetworkResponseHelper.exception(response))
            }
            userDao.insert(entity)
            response.body()?.hospital?.let {
                hospitalDao.insert(it.toEntity())
            }

            hospitalRepository.fetchAndCacheFavouriteHospitals(entity.id)

            // If the DAO has no current user, the non-null assertion throws, and the catch below
            // turns that into a failure.
            val user = userDao.currentUser()?.toUser()!!
            inMemoryCache.setUser(user)

            userFeaturesRepository.updateUserFeatures()

            return Result.success(user)
        } catch (e: Exception) {
            logger.exception("Switch auth with email and password: ${e.localizedMessage.orEmpty()}")
            return Result.failure(e)
        }
    }

    /**
     * Every failure is silent: an error response, an unmappable body or an exception simply
     * returns without changing local state.
     */
    override suspend fun fetchAndCache(userId: Long) {
        try {
            val response = userApi.getUser(userId)
            val entity = response.body()?.toEntity()
            if (!response.isSuccessful || entity == null) {
                return
            }
            // A deleted account is not stored; a hard logout is started instead, with false as the
            // first argument (deleteUser passes true).
            if (entity.deleted) {
                logoutHandler.handleHardLogout(false, LogoutReason.ACCOUNT_DELETED)
            } else {
                userDao.insert(entity)
            }
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Registers, then signs in with the same credentials, which stores tokens, the user and
     * favourites. The registration response row is inserted afterwards and the cache reloaded.
     */
    override suspend fun registerUser(user: RegisterUser): Result<Any> {
        try {
            val response = userApi.registerUser(user.toRequest())
            val entity = response.body()?.toEntity()
            if (!response.isSuccessful || entity == null) {
                return Result.failure(NetworkResponseHelper.exception(response))
            }

            authenticate(user.email, user.password).fold(
                onSuccess = { },
                onFailure = { return Result.failure(it) }
            )

            userDao.insert(entity)
            inMemoryCache.setUser(userDao.currentUser()?.toUser())

            // Success carries an empty string, not the user; callers read the user from the
            // repository.
            return Result.success("")
        } catch (e: Exception) {
            logger.exception("Register new user failed: ${e.localizedMessage.orEmpty()}")
            return Result.failure(e)
        }
    }

    /**
     * Marks the user confirmed locally with the current time in epoch milliseconds, then calls
     * agreeToTerms. That call swallows its own errors, so confirmation succeeds regardless of the
     * terms request.
     */
    override suspend fun confirmUser(userId: Long, code: String): Result<Any> {
        try {
            val response = userApi.confirmUser(
                "",
                userId,
                code
            )
            if (!response.isSuccessful) {
                return Result.failure(NetworkResponseHelper.exception(response))
            }

            userDao.userConfirmed(Date().time, userId)

            agreeToTerms()

            return Result.success("")
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Only a server call: no local state changes on success or failure.
     */
    override suspend fun resendEmailConfirmationCode(email: String): Result<Any> {
        try {
            val response = userApi.resendEmailConfirmationCode(
                ReqSendEmailConfirmation(
                    email,
                    true
                )
            )
            if (!response.isSuccessful) {
                return Result.failure(NetworkResponseHelper.exception(response))
            }
            return Result.success("")
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * The response is the updated user. The cache is set only when the DAO returns a row, unlike
     * the other paths, which also store null. The requested-access mark for the hospital is
     * removed only after every earlier step has succeeded.
     */
    override suspend fun switchHospital(userId: Long, hospitalId: Long): Result<Boolean> {
        try {
            val response = userApi.switchHospital(
                ReqSwitchHospital(userId, hospitalId),
                userId
            )
            val entity = response.body()?.toEntity()
            if (!response.isSuccessful || entity == null) {
                return Result.failure(NetworkResponseHelper.exception(response))
            }
            userDao.insert(entity)
            hospitalRepository.fetchAndCacheFavouriteHospitals(userId)
            userDao.currentUserSync()?.let { inMemoryCache.setUser(it.toUser()) }
            userPreferences.removeRequestedAccessToHospital(hospitalId)
            return Result.success(true)
        } catch (e: Exception) {
            logger.exception("Switch hospital failed: ${e.localizedMessage.orEmpty()}")
            return Result.failure(e)
        }
    }

    /**
     * Only a failed favourite add aborts. The organisation lookup is skipped for a blank id, and
     * its failure is ignored. The final result is that of switchHospital, so adding a hospital
     * also makes it current.
     */
    override suspend fun addFavouriteHospital(
        userId: Long,
        hospitalId: Long,
        organisationId: String
    ): Result<Any> {
        try {
            val addFavouriteHospitalResponse = hospitalApi.addFavouriteHospital(
                hospitalId
            )
            if (!addFavouriteHospitalResponse.isSuccessful) {
                return Result.failure(NetworkResponseHelper.exception(addFavouriteHospitalResponse))
            }
            // An unmappable body is skipped without failing the call.
            addFavouriteHospitalResponse.body()?.toEntity()?.let {
                hospitalDao.insert(it)
            }

            if (organisationId.isNotBlank()) {
                val organisationResponse = organisationApi.organisation(
                    organisationId
                )
                val organisation = organisationResponse.body()?.data?.toEntity()
                if (organisationResponse.isSuccessful && organisation != null) {
                    organisationDao.insert(organisation)
                }
            }

            return switchHospital(userId, hospitalId)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * userCreated is nullable, so only true picks the user-created endpoint; false and null both
     * use deleteFavouriteHospital.
     */
    override suspend fun removeFavouriteHospital(
        userId: Long,
        hospital: FavouriteHospital
    ): Result<Any> {
        try {
            val response =
                if (hospital.userCreated == true)
                    hospitalApi.deleteUserCreatedTeamspace(hospital.id, userId)
                else
                    hospitalApi.deleteFavouriteHospital(hospital.id)
            if (!response.isSuccessful) {
                return Result.failure(NetworkResponseHelper.exception(response))
            }
            // The local row is deleted only after the server accepts the request; the cached
            // workspaces then follow through the init observer.
            hospitalDao.deleteHospital(hospital.id)
            return Result.success("")
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Only the four profile fields are set; the other ReqUser fields keep their defaults.
     */
    override suspend fun updateUser(user: UserDetails, userId: Long): Result<Any> {
        return updateUserInternal(
            userId,
            ReqUpdateUser(
                ReqUser(
                    firstName = user.firstName,
                    lastName = user.lastName,
                    role = user.role,
                    grade = user.grade
                )
            )
        )
    }

    /**
     * When no user is logged in, orZero sends the request for id 0. The new password is also
     * passed as its own confirmation.
     */
    override suspend fun updateUserPassword(current: String, newPassword: String): Result<Any> {
        return updateUserInternal(
            loggedInUser()?.id.orZero(),
            ReqUpdateUser(
                ReqUser(
                    currentPassword = current,
                    password = newPassword,
                    passwordConfirmation = newPassword
                )
            )
        )
    }

    /**
     * The arguments are positional, so their order must match the ReqUser constructor: newEmail is
     * the eighth and true is the thirteenth, plus a second true flag on ReqUpdateUser.
     */
    override suspend fun updateEmail(newEmail: String): Result<Any> {
        return updateUserInternal(
            loggedInUser()?.id.orZero(),
            ReqUpdateUser(
                ReqUser(
                    null, null, null, null, null, null, null,
                    newEmail,
                    null, null, null, null,
                    true
                ),
                true
            )
        )
    }

    /**
     * Without a logged-in user this returns success and does nothing. The local row and cache
     * change before the server call and are not reverted if that call fails.
     */
    override suspend fun agreeToPecr(agree: Boolean): Result<Any> {
        val user = loggedInUser() ?: return Result.success("")
        val userId = user.id

        userDao.updatePecrAgreement(agree, userId)
        inMemoryCache.setUser(userDao.currentUser()?.toUser())

        return updateUserInternal(
            userId,
            ReqUpdateUser(
                ReqUser(pecrAccepted = agree)
            )
        )
    }

    /**
     * Re-authenticates first, which rewrites the tokens and user row. A null password becomes
     * empty, which makes authenticateUser take the cookie branch with an empty cookie.
     */
    override suspend fun deleteUser(schedule: Boolean, password: String?): Result<Any> {
        authenticate(loggedInUser()?.email.orEmpty(), password.orEmpty()).fold(
            onSuccess = { },
            onFailure = { return Result.failure(it) }
        )

        return try {
            // schedule picks the scheduled-deletion endpoint, otherwise the immediate one; both
            // fall back to id 0 when no user is logged in.
            val response = when {
                schedule -> userApi.scheduleDeleteUser(
                    loggedInUser()?.id.orZero()
                )
                else -> userApi.deleteUser(
                    loggedInUser()?.id.orZero()
                )
            }
            when {
                // Only a successful deletion triggers the hard logout, with true as the first
                // argument.
                response.isSuccessful -> {
                    logoutHandler.handleHardLogout(
                        true,
                        LogoutReason.ACCOUNT_DELETED
                    )
                    Result.success("")
                }
                else -> Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Returns null when no user is logged in, when the call throws, or when the body or its url is
     * missing. The response status is not checked separately.
     */
    override suspend fun latestTerms(): String? {
        val userId = loggedInUser()?.id ?: return null
        try {
            val response = userApi.getTerms(userId)
            return response.body()?.data?.url
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * The response is ignored and exceptions are swallowed, so callers cannot tell whether the
     * agreement was recorded.
     */
    override suspend fun agreeToTerms() {
        val userId = loggedInUser()?.id ?: return
        try {
            userApi.agreeTerms(userId)
        } catch (e: Exception) {
            return
        }
    }

    /**
     * A non-blank password sends credentials; otherwise the cookie is sent, or an empty string
     * when it is null. For example, a password of spaces with no cookie sends an empty cookie.
     */
    private suspend fun authenticateUser(
        email: String,
        password: String?,
        cookie: String? = null
    ): Result<JWT> {
        try {
            val response = when {
                !password.isNullOrBlank() -> authApi.authenticate(
                    ReqAuth(
                        ReqAuthTokens(
                            email,
                            password,
                            null
                        )
                    )
                )
                else -> authApi.authenticate(cookie.orEmpty())
            }

            val tokens = response.body()?.toAuthTokens()
            val jwt = tokens?.toJWT()

            // A body that does not map to tokens, tokens that do not decode, or an inductionId of
            // 0 or below all fail, before any token is saved.
            if (tokens == null || jwt == null || jwt.inductionId <= 0L) {
                return Result.failure(NetworkResponseHelper.exception(response))
            }

            // All three values are saved only after validation; the email saved is the argument as
            // given, even if empty.
            tokenRepository.saveToken(tokens.token, AuthTokenType.ACCESS_TOKEN)
            tokenRepository.saveToken(tokens.refresh, AuthTokenType.REFRESH)
            tokenRepository.saveToken(email, AuthTokenType.EMAIL)

            return Result.success(jwt)
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }

    /**
     * Shared by every profile update: on success, the returned user replaces the stored row and
     * the cache is reloaded from the DAO.
     */
    private suspend fun updateUserInternal(userId: Long, req: ReqUpdateUser): Result<Any> {
        try {
            val response = userApi.updateUser(
                req,
                userId
            )
            val entity = response.body()?.toEntity()
            if (!response.isSuccessful || entity == null) {
                return Result.failure(NetworkResponseHelper.exception(response))
            }
            userDao.insert(entity)

            inMemoryCache.setUser(userDao.currentUser()?.toUser())
            return Result.success("")
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
