/*
 * Saves the user's cookie choice through the injected use cases, then tells the UI what to do next
 * through one-shot events on a shared flow. Each action runs in viewModelScope, so its work stops
 * when the view model is cleared.
 */
package com.alvoria.privacy_presentation.cookie

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.privacy_domain.use_case.CookieAgreementUseCases
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class CookieAgreementViewModel @Inject constructor(
    private val useCases: CookieAgreementUseCases,
) : ViewModel() {

    /**
     * This flow has no replay and no buffer, so an event emitted while nothing is collecting is
     * dropped.
     */
    private val _uiEvent = MutableSharedFlow<UIEvent>()
    val uiEvent: SharedFlow<UIEvent> = _uiEvent.asSharedFlow()

    fun agreeToCookies(agree: Boolean, context: Context) {
        viewModelScope.launch {
            // Success is emitted only after both the save and the tracking call return without
            // throwing.
            useCases.saveCookieAgreement(agree, context)
            useCases.trackCookiesAgreed(agree)
            _uiEvent.emit(UIEvent.Success)
        }
    }

    fun showCookiePolicy() {
        viewModelScope.launch {
            _uiEvent.emit(UIEvent.OpenUrl("https://www.vendor.example/cookie-policy"))
        }
    }
}
