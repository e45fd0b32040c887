/*
 * Defines a serializable singleton with no properties, so it carries no arguments.
 */
package com.alvoria.settings_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable object TutorialSettingsRoute
