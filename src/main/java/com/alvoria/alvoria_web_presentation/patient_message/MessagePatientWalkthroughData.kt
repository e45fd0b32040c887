/*
 * Immutable pairing of a title with an ordered list of integer-keyed text entries.
 */
package com.alvoria.alvoria_web_presentation.patient_message

import com.alvoria.core_domain.domain.navigation.UIText

data class MessagePatientWalkthroughData(
    val title: UIText,
    val info: List<Pair<Int, UIText>>
)
