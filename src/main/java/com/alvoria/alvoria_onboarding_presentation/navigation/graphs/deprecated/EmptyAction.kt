/*
 * A do-nothing callback for slots that need a () -> Unit.
 */
package com.alvoria.alvoria_onboarding_presentation.navigation.graphs.deprecated

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
