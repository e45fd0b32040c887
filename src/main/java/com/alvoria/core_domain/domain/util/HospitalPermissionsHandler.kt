package com.alvoria.core_domain.domain.util

/**
 * Service handling checking if the user has access to their last accessed workspace
 */
interface HospitalPermissionsHandler {
    /**
     * The checker is supplied after construction rather than through the constructor.
     */
    fun setPermissionChecker(checker: HospitalPermissionCheckerProvider)
    suspend fun checkHospitalAccess()
}
