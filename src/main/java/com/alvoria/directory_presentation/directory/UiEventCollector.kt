/*
 * Carries out one-off UI events. Navigation and navigate-up go to the supplied callbacks. A call
 * event starts the activity built by ExternalCallUtil for the number. A snackbar message is
 * resolved with the context and shown.
 */
package com.alvoria.directory_presentation.directory

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.number_domain.util.ExternalCallUtil
import kotlinx.coroutines.flow.FlowCollector

private class UiEventCollector(
    private val onNavigate: (UIEvent.Navigate) -> Unit,
    private val context: Context,
    private val onNavigateUp: () -> Unit,
    private val snackbarHostState: SnackbarHostState
) : FlowCollector<UIEvent?> {
    /**
     * showSnackbar suspends until the snackbar is dismissed, so later events wait behind it. Null
     * and unmatched events fall through to Unit.
     */
    override suspend fun emit(event: UIEvent?) {
        when (event) {
            is UIEvent.Navigate -> onNavigate(event)
            is UIEvent.Call -> context.startActivity(ExternalCallUtil.intent(event.number))
            is UIEvent.NavigateUp -> onNavigateUp()
            is UIEvent.ShowSnackbar -> snackbarHostState.showSnackbar(event.message.asString(context))
            else -> Unit
        }
    }
}
