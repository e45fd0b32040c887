/*
 * Groups eight inbox-related use cases into one injectable holder so a consumer receives them all
 * through a single constructor parameter.
 */
package com.alvoria.alvoria_web_domain.use_cases

import javax.inject.Inject

data class ConversationInboxUseCases
@Inject
constructor(
    val inboxUrl: ConversationInboxUrlUseCase,
    val logout: LogoutUseCase,
    val isInboxEnabled: IsInboxEnabledUseCase,
    val liveUser: ObserveUserUseCase,
    val reloadUnreadCounts: ReloadUnreadCountsUseCase,
    val javascript: InboxJavascriptUseCase,
    val workspaceNames: WorkspaceNamesUseCase,
    val enableWorkspaceSwitcher: EnableWorkspaceSwitcherUseCase,
)
