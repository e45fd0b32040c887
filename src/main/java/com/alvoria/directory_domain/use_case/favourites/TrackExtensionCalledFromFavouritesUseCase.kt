/*
 * Records an analytics event when an extension is called from the favourites list, and tags it
 * with the current hospital id and organisation ods code read from the logged-in user repository.
 */
package com.alvoria.directory_domain.use_case.favourites

import com.alvoria.analytics_domain.model.analytics.Analytic
import com.alvoria.analytics_domain.repository.EventTracker
import com.alvoria.core_domain.domain.extensions.orZero
import com.alvoria.user_domain.repository.LoggedInUserRepository

class TrackExtensionCalledFromFavouritesUseCase(
  private val eventTracker: EventTracker,
  private val switchUser: LoggedInUserRepository
) {

  operator fun invoke() {
    // A missing hospital or workspace does not stop tracking: the id goes through orZero, and the
    // ods code falls back to an empty string.
    val workspace = switchUser.currentHospital()?.id.orZero()
    val organisationOds = switchUser.currentWorkspace()?.organisation?.ods.orEmpty()
    // Contact type, directory type and origin are fixed, so this event always reports an extension
    // call from hospital favourites.
    eventTracker.track(
      Analytic.DirectoryContactCallMade(
        contactType = Analytic.DirectoryContactCallMade.DirectoryContactType.EXTENSION,
        directoryHospitalId = workspace,
        odsCode = organisationOds,
        directoryType = Analytic.DirectoryViewed.DirectoryType.HOSPITAL,
        origin = Analytic.DirectoryContactCallMade.Origin.FAVOURITES
      )
    )
  }
}
