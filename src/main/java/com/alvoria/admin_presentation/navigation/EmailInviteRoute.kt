package com.alvoria.admin_presentation.navigation

import kotlinx.serialization.Serializable

/**
 * Route for the email invitation screen.
 */
@Serializable
object EmailInviteRoute
