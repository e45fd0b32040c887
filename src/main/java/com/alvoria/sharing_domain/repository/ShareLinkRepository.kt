/*
 * Domain contract for starting a share of one hospital from an Android context.
 */
package com.alvoria.sharing_domain.repository

import android.content.Context

interface ShareLinkRepository {
    fun shareHospital(
        siteId: String,
        hospitalId: Long,
        hospitalName: String,
        context: Context
    )
}
