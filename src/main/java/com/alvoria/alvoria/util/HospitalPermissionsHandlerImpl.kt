/*
 * Forwards hospital access checks to a checker set at runtime; until setPermissionChecker is
 * called, checkHospitalAccess does nothing.
 */
package com.alvoria.alvoria.util

import com.alvoria.core_domain.domain.util.HospitalPermissionCheckerProvider
import com.alvoria.core_domain.domain.util.HospitalPermissionsHandler

class HospitalPermissionsHandlerImpl : HospitalPermissionsHandler {

    private var provider: HospitalPermissionCheckerProvider? = null

    /**
     * A later call replaces the earlier checker.
     */
    override fun setPermissionChecker(checker: HospitalPermissionCheckerProvider) {
        provider = checker
    }

    override suspend fun checkHospitalAccess() {
        provider?.checkHospitalAccess()
    }

}
