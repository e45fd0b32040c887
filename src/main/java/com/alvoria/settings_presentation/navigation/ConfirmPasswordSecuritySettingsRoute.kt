package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Nav route for confirming security access via password before allowing user to proceed into Security Settings.
 */
@Serializable
object ConfirmPasswordSecuritySettingsRoute
