/*
 * Holds the title, message and info texts, each UIText.Empty until the view model sets it.
 */
package com.alvoria.security_presentation.pin.setup.complete

import com.alvoria.core_domain.domain.navigation.UIText

data class SecuritySetupCompleteState(
    val title: UIText = UIText.Empty,
    val message: UIText = UIText.Empty,
    val info: UIText = UIText.Empty,
)
