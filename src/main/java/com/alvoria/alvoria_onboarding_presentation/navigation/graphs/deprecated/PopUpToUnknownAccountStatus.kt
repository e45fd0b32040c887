/*
 * Supplies navigation options that pop the back stack up to and including the
 * unknown-account-status destination, for any navigate call that takes a NavOptionsBuilder block.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

import androidx.navigation.NavOptionsBuilder
import com.alvoria.alvoria_onboarding_presentation.navigation.routes.AlvoriaAuthUnknownAccountStatusRoute

internal class PopUpToUnknownAccountStatus : (NavOptionsBuilder) -> Unit {

    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(AlvoriaAuthUnknownAccountStatusRoute) { inclusive = true }
    }
}
