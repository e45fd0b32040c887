/*
 * Shows a PDF attachment in a zoomable vertical reader, built from a local URI or a remote URL
 * with headers taken from the view model's state. When the reader finishes loading or fails, the
 * result goes to the view model as an event. The loading overlay and error alert are drawn from
 * the state, and dismissing the alert is also sent as an event.
 */
package com.alvoria.contact_gp_presentation.attachment.document

import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.alvoria.core_ui.components.LoadingScreen
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.rizzi.bouquet.ResourceType
import com.rizzi.bouquet.VerticalPDFReader
import com.rizzi.bouquet.rememberVerticalPdfReaderState

@Composable
fun DocumentAttachmentScreen(
    viewModel: DocumentAttachmentViewModel,
    onNavigateUp: () -> Unit,
) {
    val context = LocalContext.current
    val state = viewModel.state

    // Local sources parse the url field as a URI; remote sources pass it with the headers from
    // state.
    val type =
        if (state.isLocalUri) {
            ResourceType.Local(
                Uri.parse(state.url),
            )
        } else {
            ResourceType.Remote(
                url = state.url,
                headers = state.headers,
            )
        }

    val verticalPDFReaderState =
        rememberVerticalPdfReaderState(
            type,

            isZoomEnable = true,
        )

    // Runs on first composition and again whenever load status or error changes;
    // OnDocumentLoaded is sent only once the document has loaded or failed.
    LaunchedEffect(verticalPDFReaderState.isLoaded, verticalPDFReaderState.error) {
        // Neither loaded nor failed (isLoaded=false, error=null) means loading is still in
        // progress, so nothing is sent yet.
        if (!verticalPDFReaderState.isLoaded && verticalPDFReaderState.error == null) return@LaunchedEffect
        viewModel.onEvent(
            DocumentAttachmentEvent.OnDocumentLoaded(
                error = verticalPDFReaderState.error,
            ),
        )
    }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        VerticalPDFReader(
            state = verticalPDFReaderState,
            modifier = Modifier.fillMaxSize(),
        )
    }

    // Drawn after the Box so the overlay covers the reader; state starts with isLoading set to
    // true.
    if (state.isLoading) {
        LoadingScreen()
    }

    // The alert shows only while errorAlert is non-null, with its title and message resolved
    // through the current context.
    state.errorAlert?.let {
        ErrorAlert(
            title = it.title.asString(context),
            message = it.message.asString(context),
            onDismiss = remember(viewModel) {
                { viewModel.onEvent(DocumentAttachmentEvent.OnDismissErrorAlert) }
            },
        )
    }
}
