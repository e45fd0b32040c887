/*
 * This serializable object is the route key for the privacy settings destination.
 */
package com.alvoria.privacy_presentation.navigation

import kotlinx.serialization.Serializable

@Serializable object PrivacySettingsRoute
