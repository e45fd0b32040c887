// Stand-in for the bouquet PDF reader (com.rizzi.bouquet), which the registry does not serve. Only the
// members the app calls. It hands the document to the framework's android.graphics.pdf.PdfRenderer
// and shows the rendered pages in a vertical list.
package com.rizzi.bouquet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Where the PDF comes from: a local content/file URI, or a URL fetched with the given headers. */
sealed class ResourceType {
    /**
     * Only Local and Remote sources exist here; the bouquet library also offers Base64 and Asset
     * sources, which this stub lacks.
     */
    data class Local(val uri: Uri) : ResourceType()

    data class Remote(val url: String, val headers: HashMap<String, String> = hashMapOf()) : ResourceType()
}

/**
 * Unlike the bouquet state, this one reports no load percent, page count or current page; it only
 * flips isLoaded or sets error once rendering ends.
 */
class VerticalPdfReaderState(val resource: ResourceType, val isZoomEnable: Boolean) {
    var isLoaded by mutableStateOf(false)
        internal set
    var error by mutableStateOf<Throwable?>(null)
        internal set
    internal var pages by mutableStateOf<List<ImageBitmap>>(emptyList())
}

@Composable
fun rememberVerticalPdfReaderState(resource: ResourceType, isZoomEnable: Boolean = false): VerticalPdfReaderState =
    remember(resource) { VerticalPdfReaderState(resource, isZoomEnable) }

@Composable
fun VerticalPDFReader(state: VerticalPdfReaderState, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    BoxWithConstraints(modifier) {
        val width = constraints.maxWidth.coerceIn(1, 2048)
        LaunchedEffect(state.resource, width) {
            runCatching { withContext(Dispatchers.IO) { renderPages(context, state.resource, width) } }
                .onSuccess {
                    state.pages = it
                    state.isLoaded = true
                }
                .onFailure { state.error = it }
        }
        var scale by remember { mutableFloatStateOf(1f) }
        val zoom = if (state.isZoomEnable) {
            Modifier.transformable(rememberTransformableState { zoomChange, _, _ -> scale = (scale * zoomChange).coerceIn(1f, 4f) })
        } else {
            Modifier
        }
        LazyColumn(Modifier.fillMaxSize().then(zoom).graphicsLayer(scaleX = scale, scaleY = scale)) {
            items(state.pages) { page ->
                Image(page, contentDescription = null, modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
            }
        }
    }
}

private fun renderPages(context: Context, resource: ResourceType, width: Int): List<ImageBitmap> {
    val file = File.createTempFile("bouquet", ".pdf", context.cacheDir)
    try {
        when (resource) {
            is ResourceType.Local -> context.contentResolver.openInputStream(resource.uri)
                ?.use { input -> file.outputStream().use { input.copyTo(it) } }
                ?: throw IOException("Cannot open ${resource.uri}")
            is ResourceType.Remote -> {
                val connection = URL(resource.url).openConnection() as HttpURLConnection
                resource.headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                if (connection.responseCode !in 200..299) throw IOException("HTTP ${connection.responseCode}")
                connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } }
            }
        }
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
            PdfRenderer(descriptor).use { renderer ->
                return (0 until renderer.pageCount).map { index ->
                    renderer.openPage(index).use { page ->
                        val bitmap = Bitmap.createBitmap(width, (width * page.height / page.width.coerceAtLeast(1)).coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                        bitmap.eraseColor(Color.WHITE)
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                        bitmap.asImageBitmap()
                    }
                }
            }
        }
    } finally {
        file.delete()
    }
}
