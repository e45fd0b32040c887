/*
 * Groups the ten use cases behind the message-GP conversation into one value, so a screen receives
 * sending, downloads, practice status, contact lookup, failed-message handling and tracking
 * through one injected object.
 */
package com.alvoria.contact_gp_domain.use_case.message

/**
 * As a data class, equality, hashing and copy all cover every held use case.
 */
data class MessageGpUseCases(
    val sendMessage: SendMessageToPracticeUseCase,
    val downloadAttachment: DownloadAttachmentUseCase,
    val isPracticeOnline: IsGpPracticeOnlineUseCase,
    val fetchGpContact: FetchGpContactUseCase,
    val failedMessages: ConversationFailedMessagesUseCase,
    val failedMessage: ConversationFailedMessageUseCase,
    val deleteFailedMessage: DeleteFailedMessageUseCase,
    val trackScreenViewed: TrackMessageGpConversationViewedUseCase,
    val trackMessageGpInfoPressed: TrackMessageGpInfoPressedUseCase,
    val trackMessageGpAttachmentViewed: TrackMessageGpAttachmentViewedUseCase
)
