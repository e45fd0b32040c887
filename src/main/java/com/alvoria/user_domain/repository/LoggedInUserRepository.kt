/*
 * Declares the signed-in user's account operations: plain reads of the user, workspace, hospital
 * and favourites, a LiveData for observing the user, and suspending calls for sign-in,
 * registration, confirmation, profile, email and password changes, deletion, hospital switching,
 * favourites and consent. Most suspending calls return a Result. agreeToTerms and fetchAndCache
 * return nothing, and latestTerms returns a nullable String.
 */
package com.alvoria.user_domain.repository

import androidx.lifecycle.LiveData
import com.alvoria.user_domain.model.hospital.FavouriteHospital
import com.alvoria.user_domain.model.hospital.Workspace
import com.alvoria.user_domain.model.user.RegisterUser
import com.alvoria.user_domain.model.user.User
import com.alvoria.user_domain.model.user.UserDetails

interface LoggedInUserRepository {
    fun loggedInUser(): User?

    fun loggedInUserLive(): LiveData<User?>

    fun currentWorkspace(): Workspace?

    fun currentHospital(): FavouriteHospital?

    fun favouriteWorkspaces(): List<Workspace>

    fun isInductionAdmin(): Boolean

    /**
     * Nullable, so callers must handle there being no remembered email.
     */
    fun previouslyLoggedInUserEmail(): String?


    fun refresh()

    suspend fun fetchAndCache(userId: Long)

    suspend fun authenticate(
        email: String,
        password: String,
    ): Result<User>

    suspend fun registerUser(user: RegisterUser): Result<Any>

    suspend fun confirmUser(
        userId: Long,
        code: String,
    ): Result<Any>

    suspend fun resendEmailConfirmationCode(email: String): Result<Any>

    /**
     * The password is nullable, so a caller may request deletion without one.
     */
    suspend fun deleteUser(schedule: Boolean, password: String?): Result<Any>

    /**
     * Unlike most mutations here, this returns a Boolean inside its Result rather than Any.
     */
    suspend fun switchHospital(
        userId: Long,
        hospitalId: Long,
    ): Result<Boolean>

    suspend fun updateUser(
        user: UserDetails,
        userId: Long
    ): Result<Any>

    suspend fun updateEmail(newEmail: String): Result<Any>

    suspend fun updateUserPassword(current: String, newPassword: String): Result<Any>

    /**
     * Adding needs an organisationId alongside the ids, while removal takes the whole
     * FavouriteHospital.
     */
    suspend fun addFavouriteHospital(
        userId: Long,
        hospitalId: Long,
        organisationId: String,
    ): Result<Any>

    suspend fun removeFavouriteHospital(
        userId: Long,
        hospital: FavouriteHospital,
    ): Result<Any>

    suspend fun agreeToPecr(agree: Boolean): Result<Any>

    suspend fun agreeToTerms()

    suspend fun latestTerms(): String?

    /**
     * The email may be unknown (null) when only the sign-on cookie is at hand.
     */
    suspend fun authenticateWithCookie(switchCookie: String, email: String?): Result<Boolean>
}
