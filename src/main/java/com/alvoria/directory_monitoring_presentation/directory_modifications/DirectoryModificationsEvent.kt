/*
 * Events the directory-modifications screen sends to its handler. The singleton objects carry no
 * data, while option and number selections carry their payload.
 */
package com.alvoria.directory_monitoring_presentation.directory_modifications

import com.alvoria.number_domain.model.ModifiedNumber

sealed class DirectoryModificationsEvent {
    data object OnAcceptAllChanges : DirectoryModificationsEvent()

    data object OnResumed : DirectoryModificationsEvent()

    data object OnDismissAlert : DirectoryModificationsEvent()

    /**
     * The option is a plain Int, and nothing here fixes which action each value means.
     */
    data class OnOptionSelected(val option: Int) : DirectoryModificationsEvent()

    data class OnNumberSelected(val number: ModifiedNumber) : DirectoryModificationsEvent()
}
