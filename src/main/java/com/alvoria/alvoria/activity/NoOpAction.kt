package com.alvoria.alvoria.activity

/**
 * A no-operation lambda that does nothing when invoked.
 */
object NoOpAction : () -> Unit {
    /**
     * One shared instance for callbacks that are required but should do nothing.
     */
    override fun invoke() {
        // No-op: Intentionally empty
    }
}
