/*
 * Shares a hospital by building its dynamic link and handing it to the share flow. Each call reads
 * the app identifiers from the build repository, and the hospital builder produces the config. The
 * message, subject and error texts come from string resources, with the hospital name inserted
 * into the message and subject.
 */
package com.alvoria.sharing_data.repository

import android.content.Context
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.sharing_data.R
import com.alvoria.sharing_data.dynamic_links.DynamicLinkBuilderFactory
import com.alvoria.sharing_data.dynamic_links.shareLink
import com.alvoria.sharing_domain.repository.ShareLinkRepository

internal class ShareLinkRepositoryImpl(
    private val buildRepository: BuildRepository
) : ShareLinkRepository {
    override fun shareHospital(
        siteId: String,
        hospitalId: Long,
        hospitalName: String,
        context: Context
    ) {
        // A new factory is made on every call, so domain and app identifiers are read fresh from
        // buildRepository each time.
        val linkFactory = DynamicLinkBuilderFactory(
            domain = buildRepository.iOSDynamicLinkDomain(),
            androidAppId = buildRepository.applicationId(),
            iosBundleId = buildRepository.iOSAppBundleId()
        )
        val trustDynamicLinkConfig = linkFactory.hospitalBuilder(
            siteId = siteId,
            hospitalId = hospitalId,
            hospitalName = hospitalName
        ).build()

        context.shareLink(
            config = trustDynamicLinkConfig,
            message = String.format(
                context.getString(R.string.share_hospital_title),
                hospitalName
            ),
            subject = String.format(
                context.getString(R.string.join_hospital_email_subject),
                hospitalName
            ),
            errorMessage = context.getString(R.string.share_hospital_error)
        )
    }
}
