/*
 * A function object whose invocation does nothing at all.
 */
package com.alvoria.alvoria.activity

private object SetupSecurityPinNoOp : () -> Unit {
    override fun invoke() {}
}
