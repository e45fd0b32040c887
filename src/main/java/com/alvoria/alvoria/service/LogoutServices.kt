package com.alvoria.alvoria.service

/**
 * Gives access to one LogoutService instance. Each implementer decides where that instance comes
 * from.
 */
interface LogoutServices {
    val logoutService: LogoutService
}
