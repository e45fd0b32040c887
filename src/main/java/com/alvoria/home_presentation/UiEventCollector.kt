/*
 * Handles one-shot UI events from a flow. Navigation goes to the onNavigate callback, calls and
 * emails start external apps through the given Context, and snackbar messages are resolved to text
 * and shown. Any other UIEvent type is ignored.
 */
package com.alvoria.home_presentation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.email_domain.util.ExternalEmailUtil
import com.alvoria.number_domain.util.ExternalCallUtil
import kotlinx.coroutines.flow.FlowCollector

private class UiEventCollector(
    private val onNavigate: (UIEvent.Navigate) -> Unit,
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
) : FlowCollector<UIEvent> {

    override suspend fun emit(value: UIEvent) {
        when (value) {
            is UIEvent.Navigate -> onNavigate(value)

            is UIEvent.Call -> context.startActivity(
                ExternalCallUtil.intent(
                    value.number,
                ),
            )

            is UIEvent.Email -> ExternalEmailUtil.sendEmail(
                recipient = value.email,
                context = context,
            )

            is UIEvent.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed, so this collector takes
                // no further events until then.
                snackbarHostState.showSnackbar(message = value.message.asString(context))
            }
            else -> {}
        }
    }
}
