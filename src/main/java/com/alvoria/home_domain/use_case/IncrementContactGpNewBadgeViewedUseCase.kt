/*
 * Records a view of the Contact GP new badge; LabelOnOptionUseCase compares that count with 10.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.core_domain.domain.preferences.UserPreferences

class IncrementContactGpNewBadgeViewedUseCase(
    private val userPreferences: UserPreferences,
) {

    operator fun invoke() {
        userPreferences.contactGpNewBadgeViewed()
    }
}
