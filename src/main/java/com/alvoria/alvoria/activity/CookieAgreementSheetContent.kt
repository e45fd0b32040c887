/*
 * Renders the cookie agreement sheet within a column scope and hands it a dismiss action built
 * from the activity and the sheet's shared open flag.
 */
package com.alvoria.alvoria.activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.alvoria.privacy_presentation.cookie.CookieAgreementSheet

@Composable
internal fun ColumnScope.CookieAgreementSheetContent(
    mainActivity: MainActivity,
    isCookiesSheetOpenState: MutableState<Boolean>,
) {
    CookieAgreementSheet(CookieSheetDismissAction(mainActivity, isCookiesSheetOpenState))
}
