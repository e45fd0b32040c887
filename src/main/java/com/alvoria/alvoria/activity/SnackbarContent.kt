package com.alvoria.alvoria.activity

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Renders the SnackbarHost for displaying transient messages to users.
 * 
 * This composable simply hosts the snackbar surface; the actual messages
 * are triggered through the SnackbarHostState passed in.
 * 
 * @param snackbarHostState State manager for controlling snackbar display
 */
class SnackbarContent(
    private val snackbarHostState: SnackbarHostState
) : @Composable () -> Unit {
    
    @Composable
    override fun invoke() {
        // Messages sent through showSnackbar on this same state only appear while this host is in
        // composition.
        SnackbarHost(hostState = snackbarHostState)
    }
}
