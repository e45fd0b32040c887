package com.alvoria.alvoria.activity

import androidx.compose.runtime.MutableState

internal class CookieSheetDismissAction(
    private val activity: MainActivity,
    private val isCookiesSheetOpen: MutableState<Boolean>
) :
    () -> Unit {
    /**
     * Closes the sheet first, then asks the view model to check cookie agreement.
     */
    override fun invoke() {
        isCookiesSheetOpen.value = false
        activity.viewModel.checkCookieAgreement()
    }
}
