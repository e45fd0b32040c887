/*
 * Records a Contact GP selection; LabelOnOptionUseCase compares that count with 3.
 */
package com.alvoria.home_domain.use_case

import com.alvoria.core_domain.domain.preferences.UserPreferences

class IncrementContactGpUseCase(
    private val userPreferences: UserPreferences,
) {

    operator fun invoke() {
        userPreferences.contactGpSelected()
    }
}
