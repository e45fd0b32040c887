/*
 * Declares the user account contract: session state, login and two-factor steps, workspace and
 * organisation membership, sign-up, and agreement to terms. Most operations suspend. Reads of the
 * cookie and the logged-in user are plain calls, and loggedInUserLive exposes a logged-in user as
 * LiveData that can be observed.
 */
package com.alvoria.alvoria_user_domain.repository

import androidx.lifecycle.LiveData
import com.alvoria.alvoria_user_domain.model.user.AlvoriaAccountStatus
import com.alvoria.alvoria_user_domain.model.user.AlvoriaUser
import com.alvoria.alvoria_user_domain.model.user.AlvoriaVerifyEmailData
import com.alvoria.alvoria_user_domain.model.user.HealthcareRole
import com.alvoria.alvoria_user_domain.model.user.TwoFactorAuthStatus
import com.alvoria.alvoria_user_domain.model.user.UserOrganisation

interface UserRepository {
    /**
     * Nullable, so callers must handle the case where no cookie is held.
     */
    fun authCookie(): String?

    fun loggedInUser(): AlvoriaUser?

    fun loggedInUserLive(): LiveData<AlvoriaUser?>

    suspend fun isLoggedIn(): Boolean

    /**
     * Updates the cached user
     */
    fun updateUser()

    /**
     * This call and accountStatusIgnoringCachedUser share a signature; use the latter when the
     * cached user must not affect the answer.
     */
    suspend fun accountStatus(
        switchUserId: Long,
        email: String,
    ): AlvoriaAccountStatus

    /**
     * Gets account status for a given account
     * IGNORES CACHED USER.
     */
    suspend fun accountStatusIgnoringCachedUser(
        switchUserId: Long,
        email: String,
    ): AlvoriaAccountStatus

    /**
     * There are two login overloads, one taking credentials here and one taking a cookie below;
     * both yield the user in a Result.
     */
    suspend fun login(
        email: String,
        password: String,
    ): Result<AlvoriaUser>

    suspend fun login(cookie: String): Result<AlvoriaUser>

    /**
     * Has the same shape as cookie login and yields the user for that cookie in a Result.
     */
    suspend fun verifyCookie(cookie: String): Result<AlvoriaUser>

    /**
     * Success carries no value here, unlike the login calls.
     */
    suspend fun verifyTwoFactorAuthCode(
        code: String,
        rememberUser: Boolean,
        isTotp: Boolean,
    ): Result<Unit>

    suspend fun switchWorkspace(workspaceId: Long): Result<Unit>

    suspend fun joinWorkspace(workspaceId: Long): Result<Unit>

    suspend fun updateHealthcareRole(role: HealthcareRole): Result<Unit>

    suspend fun joinOrganisation(odsCode: String): Result<Unit>

    /**
     * The only workspace call whose success carries data, the created UserOrganisation.
     */
    suspend fun createWorkspace(
        name: String,
        description: String,
        isExample: Boolean,
        isRecommended: Boolean,
        odsCode: String,
        specialityId: Long,
    ): Result<UserOrganisation>

    suspend fun agreeToTerms(): Result<Unit>

    /**
     * Takes the choice itself, unlike agreeToTerms, which has no argument.
     */
    suspend fun agreeToPecr(agree: Boolean): Result<Unit>

    suspend fun registerUser(
        email: String,
        password: String,
        name: String,
    ): Result<Unit>

    suspend fun confirmPassword(
        email: String,
        password: String,
    ): Result<Unit>

    /**
     * Returns the status directly rather than inside a Result.
     */
    suspend fun twoFactorAuthStatus(): TwoFactorAuthStatus

    suspend fun updateTwoFactorAuthCredentials(
        mobile: String?,
        secondaryEmail: String?,
    ): Result<Unit>

    /**
     * This call and the next one take no workspace id, unlike their counterparts in
     * WorkspaceAgreementRepository.
     */
    suspend fun userAgreedToScribe()

    suspend fun doesUserNeedToAgreeToScribe(): Boolean

    /**
     * userId is a String here, while accountStatus identifies a user by a Long switchUserId.
     */
    suspend fun resendConfirmationEmail(
        userId: String,
        product: Int,
    ): Result<Unit>

    suspend fun confirmUser(verifyEmailData: AlvoriaVerifyEmailData): Result<Unit>
}
