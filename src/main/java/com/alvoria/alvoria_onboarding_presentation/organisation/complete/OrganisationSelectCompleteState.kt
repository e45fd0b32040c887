/*
 * Holds the texts the completion screen shows, and a non-null annotatedMessage is shown instead of
 * message.
 */
package com.alvoria.alvoria_onboarding_presentation.organisation.complete

import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.model.UIAnnotatedText

data class OrganisationSelectCompleteState(
    val title: UIText,
    val message: UIText,
    val annotatedMessage: UIAnnotatedText?,
)
