/*
 * Holds the screen state for a web page shown in a WebView and decides when that page must be
 * rebuilt. The state starts from the use cases and is replaced by reset, which reloads the
 * agreement flag, workspace names and URL, then requests an auth cookie when no agreement is
 * pending. Two coroutines started in init watch the logged-in user for workspace switches and the
 * load tracker for completion. The screen reports events through onEvent and asks
 * shouldReloadWebpage whether its WebView must reload. It can also keep one WebView in a shared
 * cache under a fixed key, which is cleared when the view model is.
 */
package com.alvoria.alvoria_web_presentation.scribe

import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_domain.use_cases.ScribeUseCases
import com.alvoria.alvoria_web_presentation.BaseWebViewModel
import com.alvoria.alvoria_web_presentation.scribe.intended_use.ScribeLinkType
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_ui.util.WebViewCache
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ScribeViewModel @Inject constructor(
    private val useCases: ScribeUseCases,
    private val webViewCache: WebViewCache,
    buildRepository: BuildRepository,
    userRepository: UserRepository
) : BaseWebViewModel(userRepository, buildRepository) {
    /**
     * Set when the user collector sees a new active workspace, and consumed by
     * shouldReloadWebpage, which clears it after forcing one reload.
     */
    private var hasWorkspaceChanged = false

    /**
     * The initial state is built synchronously from the use cases; workspaceNames is called twice,
     * once for each half of the pair.
     */
    internal var state by mutableStateOf(
        ScribeState(
            javascript = useCases.javascript(),
            domain = buildRepository.alvoriaBaseUrl(),
            url = useCases.url(false),
            workspaceName = useCases.workspaceNames().first,
            organisationName = useCases.workspaceNames().second,
            workspaceSwitcherEnabled = useCases.enableWorkspaceSwitcher(),
            termsUrl = useCases.termsUrl()
        )
    )
        private set

    /**
     * -1 stands for no signed-in user or no active workspace, so those two cases compare equal.
     */
    private var currentWorkspaceId = userRepository.loggedInUser()?.activeWorkspace?.id ?: -1L

    /**
     * Nothing is replayed to late subscribers, and one extra buffer slot lets tryEmit hand an
     * event to a slow collector without suspending.
     */
    private val _scribeUiEvent = MutableSharedFlow<ScribeUiEvent>(replay = 0, extraBufferCapacity = 1)
    val scribeUiEvent = _scribeUiEvent.asSharedFlow()

    private val cacheKey: String = "scribe"

    internal val loadState: ScribeLoadState = ScribeLoadState(viewModelScope)

    init {
        // Listen and handle changes to user
        viewModelScope.launch {
            useCases
                .liveUser()
                .asFlow()
                .collect {
                    // An update that keeps the same workspace id is ignored; for example, going
                    // from no user to no user compares -1 with -1.
                    if ((it?.activeWorkspace?.id ?: -1L) == currentWorkspaceId) return@collect
                    // When the feature is disabled, the screen is told and the stored id stays
                    // unchanged, so the next update carrying that id is checked again.
                    if (useCases.isScribeDisabled()) {
                        _scribeUiEvent.tryEmit(ScribeUiEvent.OnScribeDisabled)
                        return@collect
                    }
                    currentWorkspaceId = it?.activeWorkspace?.id ?: -1L
                    hasWorkspaceChanged = true

                    // Check if we need to reset
                    val newUrl = useCases.url(false)
                    val newWorkspaceSwitcherEnabled = useCases.enableWorkspaceSwitcher()
                    // Only a different URL or switcher setting triggers reset; otherwise the flag
                    // alone makes the next shouldReloadWebpage call return true.
                    if (newUrl != state.url || newWorkspaceSwitcherEnabled != state.workspaceSwitcherEnabled) {
                        reset()
                    }
                }
        }

        viewModelScope.launch {
            loadState.hasLoaded.collect { hasLoaded ->
                if (hasLoaded && state.url.contains("onboarding=true")) {
                    useCases.scribeTutorialLoaded()
                }
            }
        }
    }

    fun onEvent(event: ScribeEvent) {
        when (event) {
            is ScribeEvent.OnReloadWebPage -> reset()
            is ScribeEvent.OnWebPageFailedToLoad -> {
                // Clears load progress so a later load is tracked afresh, and flags the failure
                // for the UI; reset clears the flag again.
                loadState.reset()
                state = state.copy(failedToLoad = true)
            }
            is ScribeEvent.OnShowTutorial -> reset(showTutorial = true)
            is ScribeEvent.OnWebPageLoaded -> loadState.urlLoaded(event.url)

            is ScribeEvent.OnAgreementSelection -> {
                if (event.agreed) {
                    // The reset runs only after agreeToScribe returns, so displayScribeAgreement
                    // inside reset sees the new answer.
                    viewModelScope.launch {
                        useCases.agreeToScribe()
                        reset()
                    }
                } else {
                    state = state.copy(showAgreement = false)
                    viewModelScope.launch {
                        _scribeUiEvent.emit(ScribeUiEvent.OnAgreementRejected)
                    }
                }
            }

            is ScribeEvent.OnScreenResumed -> {
                viewModelScope.launch {
                    // Reloads on resume only when no cookie is loading or loaded and no agreement
                    // is shown, which is the state left after a failed load.
                    if (!state.isLoadingCookie && !state.hasLoadedCookie && !state.showAgreement) {
                        reset()
                    }
                }
            }

            is ScribeEvent.OnAgreementLinkClicked -> {
                viewModelScope.launch {
                    val url = when (event.type) {
                        ScribeLinkType.LEARN_MORE -> "https://www.vendor.example/product"
                        ScribeLinkType.TERMS -> "https://www.vendor.example/terms-and-conditions"
                        ScribeLinkType.GOVERNANCE ->
                            "https://support.vendor.example/articles/" +
                                "governance-and-compliance-considerations"
                        ScribeLinkType.DISCLAIMER -> "https://www.vendor.example/acceptable-use-policy"
                        ScribeLinkType.DATA_PROCESSING -> "https://www.vendor.example/data-processing-agreement"
                    }
                    _uiEvent.send(UIEvent.OpenUrl(url))
                }
            }
        }
    }

    /**
     * Returns true on the first load, once after a workspace change, and when the URL enters or
     * leaves onboarding. For example, a last URL with onboarding=true and a new URL without it
     * gives true; two plain URLs give false.
     */
    fun shouldReloadWebpage(
        lastLoadedUrl: String?,
        newUrl: String
    ): Boolean {
        if (lastLoadedUrl == null) {
            hasWorkspaceChanged = false
            return true
        }
        if (hasWorkspaceChanged) {
            hasWorkspaceChanged = false
            return true
        }
        // Reload when moving into or out of the onboarding flow
        if (!newUrl.contains("onboarding=true") && lastLoadedUrl.contains("onboarding=true")) return true
        return newUrl.contains("onboarding=true") && !lastLoadedUrl.contains("onboarding=true")
    }

    fun cachedWebView(): WebView? = webViewCache.webView(cacheKey)

    fun setCachedWebView(webView: WebView) = webViewCache.cache(cacheKey, webView)

    /**
     * Drops the cached WebView so it does not outlive this view model.
     */
    override fun onCleared() {
        super.onCleared()
        webViewCache.clear(cacheKey)
    }

    /**
     * Reads the agreement flag and names first, then resets load tracking and replaces the state
     * in one copy; isLoadingCookie is true only when no agreement blocks the page.
     */
    private fun reset(showTutorial: Boolean = false) {
        viewModelScope.launch {
            val showAgreement = useCases.displayScribeAgreement()
            val workspaceNames = useCases.workspaceNames()
            loadState.reset()
            state =
                state.copy(
                    isLoadingCookie = !showAgreement,
                    hasLoadedCookie = false,
                    url = useCases.url(showTutorial),
                    workspaceName = workspaceNames.first,
                    organisationName = workspaceNames.second,
                    workspaceSwitcherEnabled = useCases.enableWorkspaceSwitcher(),
                    failedToLoad = false,
                    showAgreement = showAgreement
                )

            if (!showAgreement) injectAuthCookie()
        }
    }

    /**
     * Passes a callback to the base class's injectAuthCookie that marks the cookie as loaded and
     * no longer loading.
     */
    private fun injectAuthCookie() {
        injectAuthCookie {
            state =
                state.copy(
                    isLoadingCookie = false,
                    hasLoadedCookie = true
                )
        }
    }
}
