/*
 * Keeps the Compose state for an inbox screen shown in a WebView that is cached between uses,
 * seeding it from the use cases and calling the base class's auth-cookie injection when the inbox
 * is enabled. A collector on the live user rebuilds the URL, names and flags after a workspace
 * switch. Screen events come in through onEvent, which may send UI events, reload unread counts or
 * change the title. The screen calls shouldReloadWebpage before loading, which consumes the
 * workspace-change flag.
 */
package com.alvoria.alvoria_web_presentation.inbox

import android.net.Uri
import android.webkit.WebView
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_domain.use_cases.ConversationInboxUseCases
import com.alvoria.alvoria_web_presentation.BaseWebViewModel
import com.alvoria.alvoria_web_presentation.R
import com.alvoria.alvoria_web_presentation.navigation.AlvoriaWebInboxAttachmentRoute
import com.alvoria.core_domain.domain.model.error.AlertData
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_domain.domain.util.URLMatcher
import com.alvoria.core_ui.util.WebViewCache
import java.net.URLEncoder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ConversationInboxViewModel @Inject constructor(
    private val useCases: ConversationInboxUseCases,
    private val webViewCache: WebViewCache,
    userRepository: UserRepository,
    buildRepository: BuildRepository,
) : BaseWebViewModel(userRepository, buildRepository) {
    /**
     * Set by the live-user collector when the active workspace id changes. Cleared by
     * shouldReloadWebpage, so only its next call returns true because of the switch.
     */
    private var hasWorkspaceChanged = false

    /**
     * isLoading starts equal to isInboxEnabled, so an enabled inbox stays loading until the cookie
     * callback clears it. workspaceNames() is called once for each half of the pair.
     */
    private val stateHolder = mutableStateOf(
        ConversationInboxState(
            isInboxEnabled = useCases.isInboxEnabled(),
            isLoading = useCases.isInboxEnabled(),
            url = useCases.inboxUrl(),
            domain = buildRepository.alvoriaBaseUrl(),
            javascript = useCases.javascript(),
            workspaceName = useCases.workspaceNames().first,
            organisationName = useCases.workspaceNames().second,
            showWorkspaceSwitcher = true,
            workspaceSwitcherEnabled = useCases.enableWorkspaceSwitcher(),
        )
    )

    /**
     * Falls back to -1L when there is no user or no active workspace.
     */
    private var currentWorkspaceId: Long = userRepository.loggedInUser()?.activeWorkspace?.id ?: -1L

    private val cacheKey = "inbox"

    init {
        if (useCases.isInboxEnabled()) {
            injectAuthCookie()
        }

        viewModelScope.launch {
            // The LiveData is collected as a Flow in viewModelScope until the view model is
            // cleared. An emission whose workspace id equals the stored one is ignored.
            useCases.liveUser().asFlow().collect { user ->
                // We only want to react to workspace changes - as they require us to reload
                // the home page.
                if (user?.activeWorkspace?.id == currentWorkspaceId) {
                    return@collect
                }

                currentWorkspaceId = user?.activeWorkspace?.id ?: -1L
                // Set even when URL and flags turn out unchanged below, so the page still reloads
                // for the new workspace.
                hasWorkspaceChanged = true

                val newUrl = useCases.inboxUrl()
                val newIsInboxEnabledValue = useCases.isInboxEnabled()
                val newAlvoriaFabsEnabledValue = useCases.enableWorkspaceSwitcher()
                // Switching to a workspace with the same URL and flags keeps the old names. It can
                // only clear a pending isLoading when the inbox is disabled.
                if (newUrl == state.url &&
                    newIsInboxEnabledValue == state.isInboxEnabled &&
                    newAlvoriaFabsEnabledValue == state.workspaceSwitcherEnabled
                ) {
                    // Enabled parameters haven't changed
                    if (state.isLoading && !newIsInboxEnabledValue) {
                        // We can enable the app again
                        state = state.copy(isLoading = false)
                    }
                    return@collect
                }

                val newWorkspaceNames = useCases.workspaceNames()

                if (newIsInboxEnabledValue) {
                    // If inbox is enabled, redirect to the inbox url
                    state = state.copy(
                        isInboxEnabled = true,
                        isLoading = true,
                        url = newUrl,
                        workspaceName = newWorkspaceNames.first,
                        organisationName = newWorkspaceNames.second,
                        workspaceSwitcherEnabled = newAlvoriaFabsEnabledValue
                    )
                    // Its callback clears the isLoading set just above.
                    injectAuthCookie()
                } else {
                    // Otherwise, only update the state without loading
                    state = state.copy(
                        isInboxEnabled = false,
                        isLoading = false,
                        url = newUrl,
                        workspaceName = newWorkspaceNames.first,
                        organisationName = newWorkspaceNames.second,
                        workspaceSwitcherEnabled = newAlvoriaFabsEnabledValue
                    )
                }
            }
        }
    }

    /**
     * Reads and writes go through the Compose mutable state, so each copy assigned here reaches
     * the UI.
     */
    var state: ConversationInboxState
        get() = stateHolder.value
        private set(value) {
            stateHolder.value = value
        }

    /**
     * Dispatches on the event type. Events of any other type fall through and do nothing.
     */
    internal fun onEvent(event: ConversationInboxEvent) {
        if (event is ConversationInboxEvent.OnLoginPageLoaded) {
            useCases.logout()
            return
        } else if (event is ConversationInboxEvent.OnExternalLinkSelected) {
            viewModelScope.launch {
                _uiEvent.send(UIEvent.OpenUrl(event.url))
            }
            return
        } else if (event is ConversationInboxEvent.OnAttachmentSelected) {
            // The URL is encoded so it travels as a single route argument. For example, "/"
            // becomes "%2F".
            val urlEncodedUrl = URLEncoder.encode(event.url, "utf-8")
            viewModelScope.launch {
                _uiEvent.send(UIEvent.Navigate(AlvoriaWebInboxAttachmentRoute(urlEncodedUrl)))
            }
            return
        } else if (event is ConversationInboxEvent.OnUrlDidChange) {
            // Reload the unread counts for URLs with /inbox/w/workspaceId/.
            if (URLMatcher.doesUrlMatchRegex(
                    url = event.url,
                    baseUrl = buildRepository.alvoriaBaseUrl(),
                    regex = Regex("^/inbox/w/\\d+/.*$")
                )
            ) {
                viewModelScope.launch {
                    useCases.reloadUnreadCounts(
                        event.context,
                        event.url
                    )
                }
            }

            // A blank URL leaves the title and the switcher unchanged.
            if (event.url.isNotBlank()) {
                // URLs with a `conversationId` query parameter belong to an individual
                // conversation page, which isn't the home page.
                val urlHasQueryParameters =
                    Uri.parse(event.url)?.getQueryParameter("conversationId") != null
                state = state.copy(
                    title = when (urlHasQueryParameters) {
                        true -> UIText.StringResource(R.string.conversation)
                        false -> UIText.StringResource(R.string.inbox)
                    },
                    showWorkspaceSwitcher = !urlHasQueryParameters
                )
            }
            return
        } else if (event is ConversationInboxEvent.OnCameraPermissionDenied) {
            state = state.copy(
                errorAlert = AlertData(
                    title = UIText.StringResource(R.string.no_camera_permission_title),
                    message = UIText.StringResource(R.string.no_camera_permission_message),
                )
            )
            return
        } else if (event is ConversationInboxEvent.OnDismissAlert) {
            state = state.copy(
                errorAlert = null
            )
            return
        }
    }

    /**
     * Returns true for the first load of a session and once after a workspace switch. Both true
     * paths clear the flag, so repeated calls with the same URLs then return false. newUrl is not
     * consulted.
     */
    fun shouldReloadWebpage(
        lastLoadedUrl: String?,
        newUrl: String,
    ): Boolean {
        if (lastLoadedUrl == null) {
            // Nothing has been loaded yet in this session, so load immediately.
            hasWorkspaceChanged = false
            return true
        }

        if (hasWorkspaceChanged) {
            hasWorkspaceChanged = false
            return true
        }

        return false
    }

    fun cachedWebView(): WebView? {
        return webViewCache.webView(cacheKey)
    }

    fun setCachedWebView(webView: WebView) {
        webViewCache.cache(cacheKey, webView)
    }

    /**
     * Removes the cached WebView so a later view model starts with an empty cache entry.
     */
    override fun onCleared() {
        super.onCleared()
        webViewCache.clear(cacheKey)
    }

    private fun injectAuthCookie() {
        injectAuthCookie {
            state = state.copy(isLoading = false)
        }
    }
}
