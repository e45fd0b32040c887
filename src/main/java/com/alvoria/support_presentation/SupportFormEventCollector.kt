package com.alvoria.support_presentation

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import com.alvoria.core_domain.domain.navigation.UIEvent
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class SupportFormEventCollector(
    private val onNavigate: (UIEvent.Navigate) -> Unit,
    private val onNavigateUp: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : FlowCollector<UIEvent> {

    override suspend fun emit(value: UIEvent) {
        // Events other than these three are ignored.
        when (value) {
            is UIEvent.Navigate -> {
                onNavigate(value)
            }

            is UIEvent.NavigateUp -> {
                onNavigateUp()
            }

            is UIEvent.Success -> {
                // Navigate up first, because showSnackbar suspends until the snackbar is
                // dismissed, and further events wait meanwhile. It keeps showing when the
                // collecting effect leaves composition.
                onNavigateUp()
                withContext(NonCancellable) {
                    snackbarHostState.showSnackbar(context.getString(R.string.sent))
                }
            }

            else -> Unit
        }
    }
}
