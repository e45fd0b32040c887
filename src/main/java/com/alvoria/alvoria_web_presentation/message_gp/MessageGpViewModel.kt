/*
 * Drives an embedded web screen by building its first state from the use cases and the build
 * repository, then reacting to screen events through onEvent. State lives in Compose mutable state
 * and is only replaced by copy, so each change hands observers a new value. The walkthrough
 * appears at start only when the use cases allow it, and again on demand from the info button.
 * Finishing it marks it seen, while closing it only tracks the close. Outside links leave as
 * one-off UI events through the inherited channel.
 */
package com.alvoria.alvoria_web_presentation.message_gp

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope

import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_domain.use_cases.MessageGpUseCases
import com.alvoria.alvoria_web_presentation.BaseWebViewModel
import com.alvoria.alvoria_web_presentation.R
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.repository.BuildRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
internal class MessageGpViewModel @Inject constructor(
    userRepository: UserRepository,
    buildRepository: BuildRepository,
    private val useCases: MessageGpUseCases
) : BaseWebViewModel(userRepository, buildRepository) {

    var state by mutableStateOf(
        MessageGpState(
            url = useCases.url(),
            javascript = useCases.javascript(),
            domain = buildRepository.alvoriaBaseUrl(),
            walkthrough = walkthrough(false)
        )
    )
        private set

    init {
        // Loading ends only when the inherited cookie injection runs this callback.
        injectAuthCookie {
            state = state.copy(isLoading = false)
        }
        // An opening is tracked here only when the walkthrough was shown automatically at start.
        if (state.walkthrough != null) {
            useCases.trackWalkthroughOpened()
        }
    }

    fun onEvent(event: MessageGpEvent) {
        when (event) {
            is MessageGpEvent.OnWebHistoryUpdated -> {
                // Any history URL containing /login, such as .../login?next=x, logs the user out.
                if (event.url.contains("/login")) {
                    useCases.logout()
                }
            }

            is MessageGpEvent.OnExternalLinkSelected -> {
                // send suspends, so it runs in a coroutine tied to the view model.
                viewModelScope.launch {
                    _uiEvent.send(UIEvent.OpenUrl(event.url))
                }
            }

            is MessageGpEvent.OnWalkthroughFinished -> {
                // Unlike closing, finishing records the walkthrough as seen.
                useCases.seenMessageGpWalkthrough()
                useCases.trackWalkthroughFinished()
                state = state.copy(walkthrough = null)
            }

            MessageGpEvent.OnCloseWalkthrough -> {
                useCases.trackWalkthroughClosed()
                state = state.copy(walkthrough = null)
            }

            MessageGpEvent.OnInfoButtonPressed -> {
                useCases.trackWalkthroughOpened()
                state = state.copy(walkthrough = walkthrough(true))
            }
        }
    }

    /**
     * forceShow skips the use-case check; null means no walkthrough is shown.
     */
    private fun walkthrough(forceShow: Boolean): MessageGpWalkthroughData? = if (forceShow || useCases.showMessageGpWalkthrough()) {
        MessageGpWalkthroughData(
            title = UIText.StringResource(R.string.message_gp_walkthrough_title),
            info = listOf(
                R.drawable.messag_gp_info_search to UIText.StringResource(R.string.message_gp_walkthrough_info_search),
                R.drawable.messag_gp_info_gps to UIText.StringResource(R.string.message_gp_walkthrough_info_gp),
                R.drawable.messag_gp_info_send_message to UIText.StringResource(R.string.message_gp_walkthrough_info_message)
            )
        )
    } else {
        null
    }
}
