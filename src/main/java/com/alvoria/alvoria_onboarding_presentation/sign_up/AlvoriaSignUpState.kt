/*
 * Holds one snapshot of the sign-up screen: the form inputs, the validation messages for each
 * field, the loading and confirmation-polling flags, and optional alert and prompt dialogs.
 */
package com.alvoria.alvoria_onboarding_presentation.sign_up

import com.alvoria.alvoria_user_domain.model.onboarding.AlvoriaFeature
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.model.error.PromptData
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_ui.components.form.AutoCompleteAdapter

/**
 * Only feature, fullName and email have no defaults, so every construction must supply them.
 * errorAlert is the only var; every other field changes only through copy(). Polling starts on
 * while the confirmed button starts hidden.
 */
data class AlvoriaSignUpState(
  val feature: AlvoriaFeature,
  val isLoading: Boolean = false,
  val fullName: String,
  val email: String,
  val password: String = "",
  var errorAlert: AlertData? = null,
  val fullNameErrors: List<UIText>? = null,
  val emailErrors: List<UIText>? = null,
  val passwordErrors: List<UIText>? = null,
  val shouldPollConfirmedStatus: Boolean = true,
  val displayConfirmedButton: Boolean = false,
  val finished: Boolean = false,
  val confirmationCodeFailedPrompt: PromptData? = null,
  val signOutPrompt: PromptData? = null,
  val emailAutoCompleteAdapter: AutoCompleteAdapter? = null,
)
