package com.alvoria.alvoria.activity

/**
 * A no-operation back handler that prevents navigation back action.
 * 
 * Used for blocking the system back button on the deprecated version screen.
 */
object NoOpBackHandler : () -> Unit {
    /**
     * Registered as a handler, it consumes the back press so nothing else receives it.
     */
    override fun invoke() {
        // No-op: Intentionally empty to block back navigation
    }
}
