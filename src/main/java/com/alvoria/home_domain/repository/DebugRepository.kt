/*
 * An interface of debug commands that reset or delete stored state: surveys, the cookie, the user,
 * the security PIN, recent items, walkthroughs and Scribe hints. Each call returns nothing.
 */
package com.alvoria.home_domain.repository

interface DebugRepository {

    fun resetSatisfactionSurvey()

    fun expireAlvoriaCookie(delay: Long)

    fun deleteRecentItems()

    fun deleteAlvoriaCookie()

    fun deleteAlvoriaUser()

    fun deleteSecurityPin()

    fun clearAllSurveyData()

    fun clearInboxWalkthrough()

    fun clearDirectoryWalkthrough()

    fun clearWorkspaceWalkthrough()

    fun clearContactGpWalkthrough()

    fun clearHospitalContextWalkthrough()

    fun clearScribeTooltip()

    fun clearScribeTutorial()
}
