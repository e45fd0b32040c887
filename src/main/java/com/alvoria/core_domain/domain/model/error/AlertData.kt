/*
 * Pairs a title with a message; SwitchException.alert returns one.
 */
package com.alvoria.core_domain.domain.model.error

import com.alvoria.core_domain.domain.navigation.UIText

data class AlertData(
    val title: UIText,
    val message: UIText
)
