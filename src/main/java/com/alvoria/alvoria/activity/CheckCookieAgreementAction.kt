/*
 * Function object that runs the activity view model's cookie agreement check on each call.
 */
package com.alvoria.alvoria.activity

internal class CheckCookieAgreementAction(
    private val activity: MainActivity,
) : () -> Unit {
    override operator fun invoke() = activity.viewModel.checkCookieAgreement()
}
