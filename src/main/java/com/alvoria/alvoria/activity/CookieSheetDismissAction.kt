package com.alvoria.alvoria.activity

import androidx.compose.runtime.MutableState

internal class CookieSheetDismissAction(
    private val activity: MainActivity,
    private val isCookiesSheetOpen: MutableState<Boolean>
) :
    () -> Unit {
    /**
     * The user has answered: the sheet closes. The answer is sent by a background worker, so a
     * check now would still find none and open the sheet again.
     */
    override fun invoke() {
        isCookiesSheetOpen.value = false
    }
}
