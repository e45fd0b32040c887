package com.alvoria.alvoria.activity

/**
 * Back presses on the terms screen are swallowed: the terms have to be accepted to go on.
 */
internal object TermsAndConditionsBackHandler : () -> Unit {
    override fun invoke() {
        // No action: accepting the terms is the only way on
    }
}
