/*
 * User actions the exclusion list screen sends up; only OnNumberOptionSelected carries data, an
 * Int tag.
 */
package com.alvoria.admin_presentation.exclusion_list

sealed class ExclusionListEvent {
    data class OnNumberOptionSelected(val tag: Int) : ExclusionListEvent()

    object OnAddNumberSelected : ExclusionListEvent()

    object OnDismissErrorAlert : ExclusionListEvent()

    object OnBackPressed : ExclusionListEvent()
}
