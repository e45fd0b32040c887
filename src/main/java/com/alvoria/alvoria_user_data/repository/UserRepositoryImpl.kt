/*
 * Implements the user repository by combining the remote auth, account, workspace and two-factor
 * APIs with DAOs and an in-memory user cache. Most operations return a Result and turn thrown
 * exceptions into failures. A successful sign-in stores the auth cookie in the token repository
 * and then calls fetchUser. fetchUser writes the server's user, organisations, onboarding and
 * two-factor data to the DAOs, rereads the user from userDao and puts it in the cache.
 * loggedInUser reads through that cache, fills it lazily from userDao and returns null whenever no
 * cookie is stored. Workspace changes update the cache and DAOs locally first and then refresh
 * from the server.
 */
package com.alvoria.alvoria_user_data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import com.alvoria.alvoria_user_data.mapper.toEntity
import com.alvoria.alvoria_user_data.mapper.toOrganisation
import com.alvoria.alvoria_user_data.mapper.toUser
import com.alvoria.alvoria_user_data.mapper.toUserOrganisation
import com.alvoria.alvoria_user_domain.model.onboarding.UserOnboarding
import com.alvoria.alvoria_user_domain.model.user.AlvoriaAccountStatus
import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.alvoria_user_domain.model.user.AlvoriaVerifyEmailData
import com.alvoria.alvoria_user_domain.model.user.HealthcareRole
import com.alvoria.alvoria_user_domain.model.user.HealthcareRoleType
import com.alvoria.alvoria_user_domain.model.user.TwoFactorAuthStatus
import com.alvoria.alvoria_user_domain.model.user.UserOrganisation
import com.alvoria.alvoria_user_domain.model.user.UserOrganisationStatus
import com.alvoria.alvoria_user_domain.model.workspace.WorkspaceClassificationMarket
import com.alvoria.alvoria_user_domain.repository.InMemoryAlvoriaUserCache
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_user_domain.repository.WorkspaceAgreementRepository
import com.alvoria.alvoria_user_domain.util.AlvoriaCookieProvider
import com.alvoria.core_domain.domain.extensions.orFalse
import com.alvoria.core_domain.domain.repository.Logger
import com.alvoria.core_networking.auth.AuthTokenRepository
import com.alvoria.core_networking.auth.AuthTokenType
import com.alvoria.core_networking.dto.request.alvoria.auth.ReqAlvoriaLogin
import com.alvoria.core_networking.dto.request.alvoria.auth.ReqAlvoriaLoginPasswordless
import com.alvoria.core_networking.dto.request.alvoria.auth.ReqResendConfirmationEmail
import com.alvoria.core_networking.dto.request.alvoria.register.ReqAcceptCookies
import com.alvoria.core_networking.dto.request.alvoria.register.ReqAlvoriaConfirmEmail
import com.alvoria.core_networking.dto.request.alvoria.register.ReqAlvoriaRegister
import com.alvoria.core_networking.dto.request.alvoria.register.ReqHealthcareRole
import com.alvoria.core_networking.dto.request.alvoria.register.ReqJoinOrganisation
import com.alvoria.core_networking.dto.request.alvoria.workspace.ReqCreateWorkspace
import com.alvoria.core_networking.dto.request.two_fa.ReqTwoFactorAuthRegisterPhoneNumber
import com.alvoria.core_networking.dto.request.two_fa.ReqTwoFactorAuthRegisterSecondaryEmail
import com.alvoria.core_networking.dto.request.two_fa.ReqVerifyTotpCode
import com.alvoria.core_networking.dto.request.two_fa.ReqVerifyTwoFactorCode
import com.alvoria.core_networking.endpoints.UserApi
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaAccountApi
import com.alvoria.core_networking.endpoints.alvoria.AlvoriaAuthApi
import com.alvoria.core_networking.endpoints.alvoria.TwoFactorAuthApi
import com.alvoria.core_networking.endpoints.alvoria.WorkspaceApi
import com.alvoria.core_networking.util.NetworkResponseHelper
import com.alvoria.core_storage.dao.alvoria.organisation.AlvoriaOrganisationFeatureDao
import com.alvoria.core_storage.dao.alvoria.organisation.AlvoriaUserOrganisationDao
import com.alvoria.core_storage.dao.alvoria.organisation.WorkspaceClassificationDao
import com.alvoria.core_storage.dao.alvoria.user.AlvoriaUserDao
import com.alvoria.core_storage.dao.alvoria.user.OnboardingDao
import com.alvoria.core_storage.dao.alvoria.user.TwoFactorCredentialsDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Keeps no state of its own beyond its collaborators. The shared state is the stored cookie, the
 * cached user and the rows behind the DAOs, which several methods write one after another and then
 * reload into the cache.
 */
class UserRepositoryImpl(
    private val authApi: AlvoriaAuthApi,
    private val accountApi: AlvoriaAccountApi,
    private val switchUserApi: UserApi,
    private val workspaceApi: WorkspaceApi,
    private val twoFactorAuthApi: TwoFactorAuthApi,
    private val tokenRepository: AuthTokenRepository,
    private val inMemoryCache: InMemoryAlvoriaUserCache,
    private val userDao: AlvoriaUserDao,
    private val organisationDao: AlvoriaUserOrganisationDao,
    private val organisationFeatureDao: AlvoriaOrganisationFeatureDao,
    private val twoFactorCredentialsDao: TwoFactorCredentialsDao,
    private val workspaceClassificationDao: WorkspaceClassificationDao,
    private val onboardingDao: OnboardingDao,
    private val log: Logger,
    private val workspaceAgreementRepository: WorkspaceAgreementRepository,
) : UserRepository {

    /**
     * Evaluated on every access, so two reads in one method may see different users if a call in
     * between replaced the cached one. Assignments through it change whichever object the cache
     * holds at that moment.
     */
    private val cachedUser: AlvoriaUser?
        get() = inMemoryCache.user()

    /**
     * A missing or blank cookie counts as logged out, and neither the cache nor the database is
     * touched. With a cookie, a cold cache is filled from userDao. If the DAO has no current user,
     * the cache is given null and the method returns whatever the cache then holds.
     */
    override fun loggedInUser(): AlvoriaUser? {
        return if (tokenRepository.token(AuthTokenType.COOKIE).isNullOrBlank()) {
            null
        } else {
            if (cachedUser == null) {
                userDao.currentUserSync()
                    ?.toUser()
                    .let { user ->
                        inMemoryCache.setUser(user)
                    }
            }
            // Read again after setUser, so the freshly loaded value is the one returned.
            cachedUser
        }
    }

    /**
     * Observes the current user row directly from the DAO, so it updates on database writes. It
     * bypasses both the cookie check and the in-memory cache.
     */
    override fun loggedInUserLive(): LiveData<AlvoriaUser?> {
        return userDao.currentUserLive().map { it?.toUser() }
    }

    /**
     * The email is lowercased before it is sent. Success needs both a 2xx status and an auth
     * cookie among the set-cookie headers, so a 2xx reply without a cookie is still a failure. On
     * success the cookie is stored, and fetchUser's result, including a fetch failure, becomes
     * this method's result.
     */
    override suspend fun login(email: String, password: String): Result<AlvoriaUser> {
        return try {
            val response =
                authApi.login(reqAlvoriaLogin = ReqAlvoriaLogin(email.lowercase(), password))
            val cookie = AlvoriaCookieProvider.authCookie(response.headers().values("set-cookie"))
            if (response.isSuccessful && !cookie.isNullOrBlank()) {
                tokenRepository.saveToken(cookie, type = AuthTokenType.COOKIE)
                fetchUser()
            } else {
                log.exception("Alvoria email pw login failed ${response.code()}")
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            log.exception("Alvoria email pw login crashed")
            Result.failure(e)
        }
    }

    /**
     * Calls the login endpoint only to check the credentials. Any cookie in the reply is ignored
     * and nothing is stored, so the current session and cache stay as they were.
     */
    override suspend fun confirmPassword(email: String, password: String): Result<Unit> {
        return try {
            val response =
                authApi.login(reqAlvoriaLogin = ReqAlvoriaLogin(email.lowercase(), password))
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Stores the cookie first and then fetches the user. The cookie remains stored even when
     * fetchUser fails.
     */
    override suspend fun login(cookie: String): Result<AlvoriaUser> {
        tokenRepository.saveToken(cookie, type = AuthTokenType.COOKIE)
        return fetchUser()
    }

    /**
     * Checks a cookie without storing it or touching the cache or DAOs. The body is mapped to an
     * entity and then to a user, and a 2xx reply whose mapping yields null still gives a failure.
     */
    override suspend fun verifyCookie(cookie: String): Result<AlvoriaUser> {
        return try {
            val response = accountApi.verifyCookie(cookie)
            val user = response.body()?.toEntity()?.toUser()
            if (response.isSuccessful && user != null) {
                Result.success(user)
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * Chooses the TOTP endpoint or the access-code endpoint by isTotp, and both carry
     * rememberUser. As with login, success needs a set-cookie auth cookie, which replaces the
     * stored one. Credentials are refreshed afterwards whether or not fetchUser succeeded. Once
     * the cookie is saved, the method reports success whatever those follow-up calls return.
     */
    override suspend fun verifyTwoFactorAuthCode(
        code: String,
        rememberUser: Boolean,
        isTotp: Boolean,
    ): Result<Unit> {
        return try {
            val response = if (isTotp)
                twoFactorAuthApi.verifyTotpCode(
                    ReqVerifyTotpCode(code = code, rememberTwoFactor = rememberUser)
                )
            else
                twoFactorAuthApi.verifyCode(
                    ReqVerifyTwoFactorCode(accessCode = code, rememberTwoFactor = rememberUser)
                )
            val cookie = AlvoriaCookieProvider.authCookie(response.headers().values("set-cookie"))
            if (response.isSuccessful && !cookie.isNullOrBlank()) {
                tokenRepository.saveToken(cookie, type = AuthTokenType.COOKIE)
                val fetchUserAttempt = fetchUser()
                when {
                    // This uses whatever user the cache held before the failed fetch. With nothing
                    // cached, the trusted flag is written for an empty user id.
                    // updateUserFromCache then reloads the row from userDao into the cache.
                    fetchUserAttempt.exceptionOrNull() != null -> {
                        // Fetching the user failed, so mark the device as trusted locally instead
                        cachedUser.let { user ->
                            userDao.updateTrustedDevice(trusted = true, user?.alvoriaUserId ?: "")
                            updateUserFromCache()
                        }
                    }
                }
                // Always refresh the two-factor credentials
                val userId = loggedInUser()?.alvoriaUserId ?: ""
                // loggedInUser may fill the cache from userDao at this point. With no user, the
                // credentials are stored under an empty id.
                fetchTwoFactorAuthCredentials(userId)
                Result.success(Unit)
            } else {
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * A logged-in user is classified by its active workspace alone. No workspace gives
     * LOGGED_IN_NO_ORGANISATION, a deprecated or archived one gives LOGGED_IN_NO_WORKSPACE, and
     * anything else gives LOGGED_IN. The server is asked only when loggedInUser returns null, so
     * switchUserId and email are otherwise unused.
     */
    override suspend fun accountStatus(
        switchUserId: Long,
        email: String,
    ): AlvoriaAccountStatus {
        val user = loggedInUser()
        return when {
            user != null -> {
                when {
                    user.activeWorkspace == null ->
                        AlvoriaAccountStatus.LOGGED_IN_NO_ORGANISATION

                    user.activeWorkspace?.status == UserOrganisationStatus.DEPRECATED || user.activeWorkspace?.status == UserOrganisationStatus.ARCHIVED ->
                        AlvoriaAccountStatus.LOGGED_IN_NO_WORKSPACE

                    else -> AlvoriaAccountStatus.LOGGED_IN
                }
            }

            else -> accountStatusIgnoringCachedUser(switchUserId, email)
        }
    }

    /**
     * Asks the server, by switchUserId, whether an account exists and maps the reply to a status.
     * Exceptions and unexpected codes give UNKNOWN rather than a failure.
     */
    override suspend fun accountStatusIgnoringCachedUser(
        switchUserId: Long,
        email: String,
    ): AlvoriaAccountStatus {
        return try {
            val response = switchUserApi.isRegisteredInAlvoria(switchUserId)
            when {
                // A 2xx reply with a null or blank loginType skips this branch and reaches the
                // code check below, which gives UNKNOWN for it.
                response.isSuccessful && !response.body()?.loginType.isNullOrBlank() -> {
                    when {
                        // The SSO branch wins when the server reports nhsmailsso or the email ends
                        // in nhs.net, even if loginType is alvoria. Both loginType and the email
                        // are lowercased first, so neither check is case-sensitive.
                        response.body()?.loginType?.lowercase() == "nhsmailsso" || email.lowercase().endsWith("nhs.net") -> {
                            when {
                                // hasConfirmedEmail must be exactly false. A null value or a
                                // missing body counts as confirmed and gives ACCOUNT_EXISTS_SSO.
                                response.body()?.hasConfirmedEmail == false -> AlvoriaAccountStatus.NOT_CONFIRMED_SSO
                                else -> AlvoriaAccountStatus.ACCOUNT_EXISTS_SSO
                            }
                        }
                        // Example: a loginType matching this literal in any letter case, an email
                        // that does not end as checked above, and hasConfirmedEmail false gives
                        // NOT_CONFIRMED_EMAIL. Any other non-blank loginType gives UNKNOWN.
                        response.body()?.loginType?.lowercase() == "alvoria" -> {
                            when {
                                response.body()?.hasConfirmedEmail == false -> AlvoriaAccountStatus.NOT_CONFIRMED_EMAIL
                                else -> AlvoriaAccountStatus.ACCOUNT_EXISTS_EMAIL
                            }
                        }
                        else -> AlvoriaAccountStatus.UNKNOWN
                    }
                }
                // Reached only when the first branch did not match, so 404 is the only code read
                // as no account. A 200 with a blank loginType and a 500 both give UNKNOWN.
                response.code() == 404 -> AlvoriaAccountStatus.NO_ACCOUNT
                else -> AlvoriaAccountStatus.UNKNOWN
            }
        } catch (e: Exception) {
            AlvoriaAccountStatus.UNKNOWN
        }
    }

    /**
     * Only creates the account remotely, with a lowercased email. No cookie is stored and no user
     * is fetched here.
     */
    override suspend fun registerUser(
        email: String,
        password: String,
        name: String,
    ): Result<Unit> {
        return try {
            val response =
                accountApi.register(ReqAlvoriaRegister(email.lowercase(), password, name))
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                log.exception("Register Alvoria user failed ${response.code()}")
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            log.exception("Register Alvoria user crashed")
            Result.failure(e)
        }
    }

    /**
     * Sends the user id and product as given. The outcome comes back only as a Result, and
     * failures are logged.
     */
    override suspend fun resendConfirmationEmail(userId: String, product: Int): Result<Unit> {
        return try {
            val response =
                accountApi.resendConfirmationEmail(
                    ReqResendConfirmationEmail(
                        product = product,
                        userId = userId
                    )
                )
            if (response.isSuccessful) {
                Result.success(Unit)
            } else {
                log.exception("Resend confirmation email failed ${response.code()}")
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            log.exception("Resend confirmation email crashed")
            Result.failure(e)
        }
    }

    /**
     * Confirms the email with the code and then signs in without a password. The confirm reply
     * must carry a non-blank email and passwordless token, and these are sent to the passwordless
     * login endpoint. That reply's set-cookie auth cookie then goes through login(cookie). map
     * drops the fetched user, so callers see only success or the failure.
     */
    override suspend fun confirmUser(verifyEmailData: AlvoriaVerifyEmailData): Result<Unit> {
        return try {
            val response =
                authApi.confirmEmail(
                    ReqAlvoriaConfirmEmail(
                        verifyEmailData.code,
                        verifyEmailData.product,
                        verifyEmailData.userId
                    )
                )
            val email = response.body()?.email
            val token = response.body()?.passwordlessToken
            if (response.isSuccessful && !email.isNullOrBlank() && !token.isNullOrBlank()) {
                val passwordlessLoginResponse =
                    accountApi.passwordlessLogin(
                        ReqAlvoriaLoginPasswordless(
                            email,
                            token
                        )
                    )
                val cookie = AlvoriaCookieProvider.authCookie(
                    passwordlessLoginResponse.headers().values("set-cookie")
                )
                when {
                    // login(cookie) stores the cookie and fetches the user. map keeps a fetch
                    // failure as a failure.
                    passwordlessLoginResponse.isSuccessful && !cookie.isNullOrBlank() ->
                        login(cookie).map { }
                    else -> {
                        log.exception("Passwordless login failed ${passwordlessLoginResponse.code()}")
                        Result.failure(NetworkResponseHelper.exception(passwordlessLoginResponse))
                    }
                }
            } else {
                log.exception("Confirm email failed ${response.code()}")
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            log.exception("Confirm email crashed")
            Result.failure(e)
        }

    }

    /**
     * If the cached user already lists an organisation with this ODS code, that organisation is
     * assigned without calling the join endpoint. Otherwise the organisation list in the join
     * reply replaces the cached list and is written to the DAOs, and then the newly joined
     * organisation is assigned.
     */
    override suspend fun joinOrganisation(odsCode: String): Result<Unit> {
        val organisation = cachedUser?.userOrganisations?.firstOrNull { it.odsCode == odsCode }
        when {
            organisation != null -> return assignOrganisation(organisation)
            else -> {
                return try {
                    val response =
                        accountApi.joinOrganisation(ReqJoinOrganisation(odsCode = odsCode))
                    val userOrganisations = response.body()?.response?.organisations?.mapNotNull {
                        it.toOrganisation()
                    }
                    val organisationWeJustJoined =
                        userOrganisations?.firstOrNull { it.odsCode == odsCode }
                    // All three checks are needed. A 2xx reply whose list is empty, or does not
                    // contain the requested code, is a failure, and nothing is written.
                    if (response.isSuccessful && !userOrganisations.isNullOrEmpty() && organisationWeJustJoined != null) {
                        // Replaces the cached list rather than merging into it. With no cached
                        // user nothing is cached, and the entities are built with an empty user
                        // id.
                        cachedUser?.userOrganisations = userOrganisations.toMutableList()
                        val orgEntities = userOrganisations.map {
                            it.toEntity(cachedUser?.alvoriaUserId ?: "")
                        }
                        // Organisation rows and their feature rows are inserted through separate
                        // DAOs, organisations first.
                        organisationDao.insert(*orgEntities.map { it.data }.toTypedArray())
                        organisationFeatureDao.insert(*orgEntities.flatMap { it.features }
                            .toTypedArray())
                        assignOrganisation(organisationWeJustJoined)
                    } else {
                        log.exception("Join organisation failed ${response.code()}")
                        Result.failure(NetworkResponseHelper.exception(response))
                    }
                } catch (e: Exception) {
                    log.exception("Join organisation crashed")
                    Result.failure(e)
                }
            }
        }
    }

    /**
     * Tells the server which organisation is active, then updates the local cache and DAOs before
     * refreshing from the server. fetchUser's result is ignored, so a failed refresh still returns
     * success.
     */
    private suspend fun assignOrganisation(organisation: UserOrganisation): Result<Unit> {
        return try {
            val response = accountApi.assignOrganisation(organisationId = organisation.id)
            if (response.isSuccessful) {
                updateUsersCurrentWorkspaceLocally(organisation)
                fetchUser()
                Result.success(Unit)
            } else {
                log.exception("assignOrganisation failed ${response.code()}")
                Result.failure(NetworkResponseHelper.exception(response))
            }
        } catch (e: Exception) {
            log.exception("assignOrganisation crashed")
            Result.failure(e)
        }
    }

    /**
     * Always makes a network request. A failed fetch gives false, and a successful one also
     * refreshes the DAOs and the cache as a side effect.
     */
    override suspend fun isLoggedIn(): Boolean {
        return fetchUser().getOrNull()?.isLoggedIn ?: false
    }

    /**
     * Refreshes the user in the background.
     */
    override fun updateUser() {
        // Runs fetchUser on the IO dispatcher outside any caller scope. The call returns at once,
        // the refresh is not cancelled along with the caller, and its result is dropped.
        GlobalScope.launch(Dispatchers.IO) {
            fetchUser()
        }
    }

    /**
     * Returns the stored cookie as it is, possibly null or blank. Unlike loggedInUser, it does no
     * check.
     */
    override fun authCookie(): String? {
        return tokenRepository.token(AuthTokenType.COOKIE)
    }

    /**
     * The reply is mapped to an organisation and made the current workspace locally before
     * switchWorkspace runs. The switch's Result is ignored, so success reflects only the join
     * call.
     */
    override suspend fun joinWorkspace(workspaceId: Long): Result<Unit> = try {
        val response = workspaceApi.joinWorkspace(workspaceId)
        val workspace = response.body()?.toOrganisation()
        if (response.isSuccessful && workspace != null) {
            updateUsersCurrentWorkspaceLocally(workspace)
            switchWorkspace(workspaceId)
            Result.success(Unit)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Records the new workspace id on the cached user and writes that user row before refreshing,
     * so the DAO reflects the switch even if fetchUser then fails. With no cached user, only the
     * server call and the fetch happen.
     */
    override suspend fun switchWorkspace(workspaceId: Long): Result<Unit> = try {
        val response = workspaceApi.switchWorkspace(workspaceId)
        if (response.isSuccessful) {
            cachedUser?.lastActiveWorkspaceId = workspaceId
            cachedUser?.toEntity()?.user?.let { userDao.insert(it) }
            fetchUser()
            Result.success(Unit)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Creates a workspace with the single given speciality and the logged-in user's email, or an
     * empty email when nobody is logged in. The returned workspace is stored locally and switched
     * to. It is returned even if the switch fails.
     */
    override suspend fun createWorkspace(
        name: String,
        description: String,
        isExample: Boolean,
        isRecommended: Boolean,
        odsCode: String,
        specialityId: Long,
    ): Result<UserOrganisation> = try {
        val email = loggedInUser()?.email ?: ""
        val workspace = ReqCreateWorkspace(
            name = name,
            description = description,
            isExample = isExample,
            isRecommended = isRecommended,
            nationalCode = odsCode,
            specialties = listOf(specialityId),
            userEmailAddress = email
        )
        val response = workspaceApi.createWorkspace(workspace)
        val workspaceResponse = response.body()?.toUserOrganisation()
        if (response.isSuccessful && workspaceResponse != null) {
            updateUsersCurrentWorkspaceLocally(workspaceResponse)
            switchWorkspace(workspaceResponse.id)
            Result.success(workspaceResponse)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Registers only one method per call, and a non-blank mobile takes precedence over a secondary
     * email. When both are null or blank, it returns a failure with a bare Exception and makes no
     * server call. The stored credentials are not refreshed here.
     */
    override suspend fun updateTwoFactorAuthCredentials(
        mobile: String?,
        secondaryEmail: String?,
    ): Result<Unit> = try {
        val response = when {
            !mobile.isNullOrBlank() -> twoFactorAuthApi.registerPhoneNumber(
                ReqTwoFactorAuthRegisterPhoneNumber(mobileNumber = mobile)
            )
            !secondaryEmail.isNullOrBlank() -> twoFactorAuthApi.registerSecondaryEmail(
                ReqTwoFactorAuthRegisterSecondaryEmail(secondaryEmail = secondaryEmail)
            )
            else ->
                return Result.failure(Exception())
        }
        if (response.isSuccessful) {
            Result.success(Unit)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Without a logged-in user, both flags are false and no request is made. Otherwise the
     * credentials are refreshed first, so setup is judged on fresh data. Setup counts as done when
     * either the phone number field or the secondary email field is non-blank. fetchUser runs
     * next, so the trusted-device flag read at the end comes from the refreshed user.
     */
    override suspend fun twoFactorAuthStatus(): TwoFactorAuthStatus {
        val userId = loggedInUser()?.alvoriaUserId
        return if (userId == null)
            TwoFactorAuthStatus(twoFactorAuthSetup = false, hasUserAuthenticatedWith2FA = false)
        else {
            fetchTwoFactorAuthCredentials(userId)
            val twoFa = loggedInUser()?.twoFactorAuthCredentials
            val enabled =
                twoFa?.obfuscatedPhoneNumber.isNullOrBlank().not() || twoFa?.obfuscatedSecondaryEmail.isNullOrBlank()
                    .not()
            fetchUser()
            TwoFactorAuthStatus(
                twoFactorAuthSetup = enabled,
                hasUserAuthenticatedWith2FA = loggedInUser()?.isTrustedDevice.orFalse()
            )
        }
    }

    /**
     * Updates the onboarding flag locally first and reloads the cache from userDao, then sends the
     * flag to the server. A server failure is returned, but the local flag is not rolled back. A
     * user without onboarding data starts from a default UserOnboarding. With no logged-in user,
     * nothing happens and success is returned.
     */
    override suspend fun agreeToPecr(agree: Boolean): Result<Unit> {
        return loggedInUser()?.let { user ->
            val onboarding = user.onboarding ?: UserOnboarding()
            onboarding.hasAcceptedCookies = agree
            onboardingDao.insert(onboarding.toEntity(user.alvoriaUserId))
            inMemoryCache.setUser(userDao.currentUserSync()?.toUser())
            try {
                val response = accountApi.setAcceptedCookies(ReqAcceptCookies(hasAcceptedCookies = agree))
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(NetworkResponseHelper.exception(response))
                }
            } catch (e: Exception) {
                return Result.failure(e)
            }
        } ?: Result.success(Unit)
    }

    /**
     * Follows the same order as agreeToPecr: local onboarding write and cache reload, then the
     * server call, with success when no user is logged in. Acceptance is always set to true and
     * cannot be withdrawn through this method.
     */
    override suspend fun agreeToTerms(): Result<Unit> {
        return loggedInUser()?.let { user ->
            val onboarding = user.onboarding ?: UserOnboarding()
            onboarding.hasAcceptedTermsService = true
            onboardingDao.insert(onboarding.toEntity(user.alvoriaUserId))
            inMemoryCache.setUser(userDao.currentUserSync()?.toUser())
            try {
                val response = accountApi.acceptTermsAndConditions()
                if (response.isSuccessful) {
                    Result.success(Unit)
                } else {
                    Result.failure(NetworkResponseHelper.exception(response))
                }
            } catch (e: Exception) {
                return Result.failure(e)
            }
        } ?: Result.success(Unit)
    }

    /**
     * Only the OTHER type sends its details, with null details sent as an empty string. Every
     * other type sends null. The role is stored on the logged-in user only after the server
     * accepts it.
     */
    override suspend fun updateHealthcareRole(role: HealthcareRole): Result<Unit> = try {
        val response = accountApi.setHealthcareRole(
            ReqHealthcareRole(
                role.type.key,
                if (role.type == HealthcareRoleType.OTHER) role.otherDetails ?: "" else null
            )
        )
        if (response.isSuccessful) {
            loggedInUser()?.let {
                it.role = role
                saveUpdatedUser(it)
            }
            Result.success(Unit)
        } else {
            Result.failure(NetworkResponseHelper.exception(response))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * For a workspace whose settings are null or whose isApprovedUser is not true, the answer is
     * whether the user has not yet agreed for that unapproved workspace. For an approved
     * workspace, a missing agreement or one with no acceptance date means agreement is still
     * needed. No logged-in user or no active workspace gives false.
     */
    override suspend fun doesUserNeedToAgreeToScribe(): Boolean {
        return loggedInUser()?.activeWorkspace?.let { workspace ->
            if (workspace.settings?.isApprovedUser != true) {
                return@let !workspaceAgreementRepository.hasUserAgreedToScribeInUnapprovedWorkspace(
                    workspace.id
                )
            }
            val agreement = workspaceAgreementRepository.scribeWorkspaceAgreement(workspace.id)
                ?: return@let true
            agreement.dateOfAcceptance == null
        } ?: false
    }

    /**
     * Records agreement using the same approval split as the check above. Does nothing without a
     * logged-in user and an active workspace.
     */
    override suspend fun userAgreedToScribe() {
        loggedInUser()?.activeWorkspace?.let { workspace ->
            if (workspace.settings?.isApprovedUser == true)
                workspaceAgreementRepository.userAgreedToScribe(workspace.id)
            else
                workspaceAgreementRepository.userAgreedToScribeInUnapprovedWorkspace(workspace.id)
        }
    }

    // ############################################
    // ################ Private ###################
    // ############################################

    private suspend fun fetchUser(): Result<AlvoriaUser> {
        // Asks the server for the current user and, on success, syncs it into the DAOs before
        // rereading it. A non-2xx status or a null body is a failure and leaves local data
        // untouched. Most sign-in and workspace paths in this class end here.
        return try {
            val response = accountApi.isLoggedIn()
            val userRspEntity = response.body()?.toEntity()
            when {
                !response.isSuccessful || userRspEntity == null -> {
                    log.exception("Is logged in failed ${response.code()}")
                    Result.failure(NetworkResponseHelper.exception(response))
                }
                else -> {
                    userDao.insert(userRspEntity.user)
                    when {
                        // An empty organisation list clears both organisation tables. Otherwise
                        // the organisations go to insertAndDeleteMissing, and each organisation's
                        // features go to it separately, keyed by that organisation's id.
                        userRspEntity.organisations.isEmpty() -> {
                            organisationDao.clear()
                            organisationFeatureDao.clear()
                        }
                        else -> {
                            organisationDao.insertAndDeleteMissing(userRspEntity.organisations.map { it.data })
                            userRspEntity.organisations.forEach {
                                organisationFeatureDao.insertAndDeleteMissing(
                                    it.features,
                                    it.data.id
                                )
                            }
                        }
                    }
                    userRspEntity.onboarding?.let {
                        onboardingDao.insert(it)
                    }

                    // Runs after the user row is written, so its own cache reload reads the row
                    // just inserted.
                    fetchTwoFactorAuthCredentials(userRspEntity.user.id)

                    // The classification is fetched only for a trusted device. Because force is
                    // false, it is also fetched only when the active workspace's market is still
                    // UNKNOWN.
                    if (userRspEntity.user.isTrustedDevice) {
                        updateActiveWorkspaceClassification(false)
                    }

                    // The user is rebuilt from userDao rather than from the response, so the
                    // returned and cached value reflects what the DAOs now hold.
                    val newDataFromLocalCacheToForceComposeAGoodMeal =
                        userDao.currentUserSync()?.toUser()
                    newDataFromLocalCacheToForceComposeAGoodMeal?.let {
                        when {
                            // Agreements are refreshed only for a trusted device with an active
                            // workspace, with false passed as the second argument.
                            it.isTrustedDevice -> it.activeWorkspace?.let { workspace ->
                                workspaceAgreementRepository.updateWorkspaceAgreements(
                                    workspace.id,
                                    false
                                )
                            }
                            else -> {
                                // Dont need to check agreements if the device is untrusted
                            }
                        }
                        inMemoryCache.setUser(it)
                        Result.success(it)
                    } ?: run {
                        // A missing user row after a successful insert is still reported as a
                        // failure, with a bare Exception, and the cache is left unchanged.
                        Result.failure(Exception())
                    }
                }
            }
        } catch (e: Exception) {
            log.exception("Is logged in crashed")
            Result.failure(e)
        }
    }

    /**
     * Stores the workspace locally as the user's current workspace and updates the cached user.
     */
    private suspend fun updateUsersCurrentWorkspaceLocally(workspace: UserOrganisation) {
        // The workspace is appended only when no cached organisation has the same id, so repeated
        // calls don't add duplicates.
        val activeWorkspace =
            cachedUser?.userOrganisations?.firstOrNull { it.id == workspace.id }
        if (activeWorkspace == null) {
            cachedUser?.let { it.userOrganisations += workspace }
        }
        cachedUser?.lastActiveWorkspaceId = workspace.id
        // When there is no cached user, or it yields no entity, the current cache value is set
        // back and nothing is written to the DAOs.
        val users = cachedUser?.toEntity() ?: run {
            inMemoryCache.setUser(cachedUser)
            return
        }
        userDao.insert(users.user)
        // The workspace rows are keyed to the user id from the entity just written.
        val workspaceEntity = workspace.toEntity(users.user.id)
        organisationDao.insert(workspaceEntity.data)
        organisationFeatureDao.insert(*workspaceEntity.features.toTypedArray())
        inMemoryCache.setUser(cachedUser)
    }

    /**
     * Any exception, non-2xx reply or null body leaves the stored credentials unchanged and is not
     * reported. Stored entities carry the given userId, which callers may pass as an empty string.
     */
    private suspend fun fetchTwoFactorAuthCredentials(userId: String) {
        try {
            val response = twoFactorAuthApi.twoFactorCredentials()
            val twoFactorCredentialsEntity = response.body()?.toEntity(userId)
            when {
                !response.isSuccessful || twoFactorCredentialsEntity == null -> {
                    // Nothing to store
                }
                else -> {
                    twoFactorCredentialsDao.insert(twoFactorCredentialsEntity)
                    updateUserFromCache()
                }
            }
        } catch (e: Exception) {
            // Failures are ignored
        }

    }

    /**
     * Reloads the cache from userDao without a network call. If there is no row, or it maps to no
     * user, the cache keeps its current value.
     */
    private fun updateUserFromCache() {
        userDao.currentUserSync()?.let { user ->
            user.toUser()?.let { cachedUser ->
                inMemoryCache.setUser(cachedUser)
            }
        }
    }

    /**
     * With force false, a known market skips the request, and this class calls it only with false.
     * Failures are ignored and leave the stored classification as it was.
     */
    private suspend fun updateActiveWorkspaceClassification(force: Boolean) {
        val workspace = userDao.currentUserSync()?.toUser()?.activeWorkspace ?: return
        when {
            !force && workspace.classification.market != WorkspaceClassificationMarket.UNKNOWN -> {
                // Classification already known, skip the network call
            }
            else -> {
                try {
                    val response = workspaceApi.classifications(workspace.id)
                    val classification =
                        response.body()?.toEntity(workspace.id)
                    when {
                        !response.isSuccessful || classification == null -> {
                            // Nothing to store
                        }
                        else -> {
                            workspaceClassificationDao.insert(classification)
                        }
                    }
                } catch (e: Exception) {
                    // Failures are ignored
                }
            }
        }
    }

    /**
     * Writes the cache before the DAO. Only the user row is saved, not organisations or
     * credentials.
     */
    private suspend fun saveUpdatedUser(user: AlvoriaUser) {
        inMemoryCache.setUser(user)
        userDao.insert(user.toEntity().user)
    }
}
