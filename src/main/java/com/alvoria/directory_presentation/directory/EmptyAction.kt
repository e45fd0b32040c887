/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.alvoria.directory_presentation.directory

private object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
