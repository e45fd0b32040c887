/*
 * Chooses what the main activity's bottom sheet shows from shared state. The directory switcher
 * flag is checked first, then a pending bottom prompt in the activity state, and otherwise the
 * workspace switcher is shown. Each screen receives callback objects from this package that clear
 * the matching open flag and, where needed, navigate with the shared controller.
 */
package com.alvoria.alvoria.activity

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import com.alvoria.alvoria_onboarding_presentation.workspace.change.UsersWorkspacesScreen
import com.alvoria.core_ui.components.header.PageHeaderStyle
import com.alvoria.core_ui.components.tooltip.WalkthroughSheet
import com.alvoria.hospital_switch_presentation.favourite.FavouriteHospitalsScreen

/**
 * The open flags are read here and written by the callbacks, so a change to either flag recomposes
 * this choice; prompt texts are resolved with the given context.
 */
@Composable
internal fun ColumnScope.MainActivityBottomSheetContent(
    paddingValues: PaddingValues,
    isDirectorySwitcherOpen: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    state: MainActivityState,
    context: Context,
    isWorkspaceSwitcherOpen: MutableState<Boolean>,
    navController: NavHostController
) {
    // Order matters: when the directory flag and a bottom prompt are both set, only the directory
    // switcher shows, and the prompt waits until that flag clears.
    when {
        // The close callback is remembered per flag, so one instance survives recomposition, while
        // the navigate callback is rebuilt on each pass.
        isDirectorySwitcherOpen.value ->
            FavouriteHospitalsScreen(
                isModal = true,
                paddingValues = paddingValues,
                snackbarHostState = snackbarHostState,
                onNavigateUp = remember(isDirectorySwitcherOpen) { CloseDirectorySwitcher(isDirectorySwitcherOpen) },
                onNavigate = NavigateFromDirectorySwitcher(
                    navController,
                    isDirectorySwitcherOpen
                )
            )

        state.bottomPrompt != null -> WalkthroughSheet(
            title = state.bottomPrompt.title.asString(context),
            message = state.bottomPrompt.message.asString(context),
            cancelButtonTitle = state.bottomPrompt.cancelButtonTitle.asString(context),
            confirmButtonTitle = state.bottomPrompt.buttonTitle.asString(context),
            icon = state.bottomPrompt.icon,
            onStart = state.bottomPrompt.confirmAction,
            onCancel = state.bottomPrompt.cancelAction,
            onClose = state.bottomPrompt.closeAction,
        )

        else -> UsersWorkspacesScreen(
            style = PageHeaderStyle.BASIC,
            paddingValues = paddingValues,
            onWorkspaceSwitched = remember(isWorkspaceSwitcherOpen) { DismissWorkspaceSwitcher(isWorkspaceSwitcherOpen) },
            onNavigateUp = remember(isWorkspaceSwitcherOpen) { CloseWorkspaceSwitcher(isWorkspaceSwitcherOpen) },
            onJoinNewWorkspace = JoinNewWorkspaceAction(
                navController = navController,
                isWorkspaceSwitcherOpen = isWorkspaceSwitcherOpen
            ),
            onOrganisationSelect = SwitchOrganisationAction(
                navController = navController,
                isWorkspaceSwitcherOpen = isWorkspaceSwitcherOpen
            ),
            isModal = true
        )
    }
}
