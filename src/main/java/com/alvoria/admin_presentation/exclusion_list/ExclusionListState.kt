/*
 * Screen state that starts as loading with no error alert.
 */
package com.alvoria.admin_presentation.exclusion_list

import com.alvoria.core_domain.domain.model.error.AlertData

data class ExclusionListState(
    val isLoading: Boolean = true,
    val errorAlert: AlertData? = null,
)
