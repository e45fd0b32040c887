/*
 * Shares a hospital by reading the stored country id and passing it as the site id, together with
 * the hospital's id, name and the caller's Context, to the share-link repository.
 */
package com.alvoria.admin_domain.dashboard

import android.content.Context

import com.alvoria.core_domain.domain.preferences.SystemPreferences
import com.alvoria.sharing_domain.repository.ShareLinkRepository

class ShareHospitalUseCase(
    private val shareLinkRepository: ShareLinkRepository,
    private val systemPreferences: SystemPreferences,
) {
    operator fun invoke(
        hospitalId: Long,
        hospitalName: String,
        context: Context,
    ) {
        // A missing country id becomes an empty string, so the share call still runs instead of
        // being skipped.
        val countryId = systemPreferences.countryId().orEmpty()
        shareLinkRepository.shareHospital(
            siteId = countryId,
            hospitalId = hospitalId,
            hospitalName = hospitalName,
            context = context,
        )
    }
}
