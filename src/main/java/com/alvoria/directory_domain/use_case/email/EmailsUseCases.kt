/*
 * Bundles the use cases for cached and refreshed email lists, deletion, recent-item saving and
 * send tracking into one dependency.
 */
package com.alvoria.directory_domain.use_case.email

data class EmailsUseCases(
    val cachedEmails: CachedEmailsUseCase,
    val updateEmails: UpdateEmailsUseCase,
    val deleteEmail: DeleteEmailUseCase,
    val saveToRecentItems: SaveEmailToRecentItemsUseCase,
    val trackEmailSent: TrackEmailSentUseCase,
)
