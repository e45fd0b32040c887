/*
 * Screen state that starts loading, with no error alert until one is set.
 */
package com.alvoria.admin_presentation.invites

import com.alvoria.core_domain.domain.model.error.AlertData

data class InvitesState(
  val isLoading: Boolean = true,
  val errorAlert: AlertData? = null,
)
