/*
 * Contract for the user's analytics consent and PECR agreement: read directly or as LiveData, set
 * locally, rechecked after authentication against a remote value, or sent for a given user.
 */
package com.alvoria.analytics_domain.repository

import android.content.Context
import androidx.lifecycle.LiveData

interface PrivacyRepository {
    fun hasUserAcceptedAnalytics(): Boolean
    fun hasUserAcceptedAnalyticsLive(): LiveData<Boolean?>
    fun isAppPecrCompliantWithUser(): Boolean
    suspend fun agreeToPecr(agree: Boolean, context: Context)
    suspend fun checkPecrAgreementAfterAuth(remoteAcceptedValue: Boolean?, context: Context?)
    suspend fun agreeToPecr(agree: Boolean, switchUserId: Long?, alvoriaUserId: String?): Result<Any?>
}
