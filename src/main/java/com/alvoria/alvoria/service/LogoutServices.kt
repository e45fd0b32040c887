/*
 * Hilt entry point on the singleton component for fetching LogoutService outside constructor
 * injection.
 */
package com.alvoria.alvoria.service

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface LogoutServices {
    val logoutService: LogoutService
}
