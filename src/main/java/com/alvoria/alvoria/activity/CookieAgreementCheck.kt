/*
 * Closes the cookies sheet through the shared flag, then has the activity's view model check the
 * cookie agreement.
 */
package com.alvoria.alvoria.activity

import androidx.compose.runtime.MutableState

internal class CookieAgreementCheck(
    private val activity: MainActivity,
    private val isCookiesSheetOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isCookiesSheetOpen.value = false
        activity.viewModel.checkCookieAgreement()
    }
}
