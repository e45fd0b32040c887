/*
 * Handles a navigate event from the directory switcher by clearing its open flag, then sending the
 * shared controller to the event's route.
 */
package com.alvoria.alvoria.activity

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.alvoria.core_domain.domain.navigation.UIEvent

internal class NavigateFromDirectorySwitcher(
    private val navController: NavHostController,
    private val isDirectorySwitcherOpen: MutableState<Boolean>
) :
    (UIEvent.Navigate) -> Unit {
    override fun invoke(it: UIEvent.Navigate) {
        isDirectorySwitcherOpen.value = false
        navController.navigate(it.route)
    }
}
