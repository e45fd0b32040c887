/*
 * Groups eleven Scribe-related use cases into one value, so a caller can take them as a single
 * dependency; as a data class it also gets equals, hashCode and copy over them.
 */
package com.alvoria.alvoria_web_domain.use_cases

data class ScribeUseCases(
    val url: ScribeUrlUseCase,
    val liveUser: ObserveUserUseCase,
    val workspaceNames: WorkspaceNamesUseCase,
    val enableWorkspaceSwitcher: EnableWorkspaceSwitcherUseCase,
    val isScribeDisabled: IsScribeDisabledInWorkspaceUseCase,
    val javascript: InboxJavascriptUseCase,
    val tutorialSkipped: SaveScribeTutorialSkippedUseCase,
    val termsUrl: TermsUrlUseCase,
    val displayScribeAgreement: DisplayScribeAgreementUseCase,
    val agreeToScribe: UserAgreedToScribeUseCase,
    val scribeTutorialLoaded: ScribeTutorialLoadedUseCase,
)
