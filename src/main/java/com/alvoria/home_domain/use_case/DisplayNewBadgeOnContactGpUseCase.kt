/*
 * Shows the Contact GP new badge only while it has been viewed fewer than 10 times and selected
 * fewer than 3 times.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.core_domain.domain.preferences.UserPreferences

class DisplayNewBadgeOnContactGpUseCase(private val userPreferences: UserPreferences) {

    operator fun invoke() = userPreferences.contactGpNewBadgeViewedCount() < 10 &&
        userPreferences.contactGpSelectedCount() < 3
}
