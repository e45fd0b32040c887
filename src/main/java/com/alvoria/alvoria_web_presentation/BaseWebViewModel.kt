/*
 * Gives web-view screens shared support: one-off UI events sent through a channel, the auth cookie
 * put into the WebView cookie store or returned as a request header, the attachment picker
 * options, and camera output URIs from a FileProvider. createNewPhotoUri must run before a capture
 * so that currentPhotoUri names the target file, and galleryCallback holds the pending picker
 * callback.
 */
package com.alvoria.alvoria_web_presentation

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.ValueCallback
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import com.alvoria.alvoria_user_domain.repository.UserRepository
import com.alvoria.alvoria_web_domain.model.MessageAttachmentType
import com.alvoria.core_domain.domain.navigation.UIEvent
import com.alvoria.core_domain.domain.navigation.UIText
import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_ui.model.action_sheet.ActionSheetOption
import com.alvoria.core_ui.model.action_sheet.ActionSheetOptionType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import java.io.File

abstract class BaseWebViewModel(
    private val userRepository: UserRepository,
    internal val buildRepository: BuildRepository,
) : ViewModel() {

    /**
     * A Channel hands each event to a single collector, and uiEvent exposes it to the UI as a
     * read-only Flow.
     */
    internal val _uiEvent = Channel<UIEvent>()
    val uiEvent: Flow<UIEvent> = _uiEvent.receiveAsFlow()

    var currentPhotoUri: Uri? = null
        private set
    var galleryCallback: ValueCallback<Array<Uri>>? = null

    internal fun injectAuthCookie(handler: () -> Unit) {
        with(CookieManager.getInstance()) {
            setAcceptCookie(true)
            // The new cookie is set only inside the removeAllCookies callback, so the clearing
            // cannot erase it. handler runs after flush, once the cookie is stored.
            removeAllCookies {
                // path=/ scopes the cookie to every path under the base URL.
                setCookie(buildRepository.alvoriaBaseUrl(), "${userRepository.authCookie() ?: ""}; path=/")
                flush()
                handler()
            }
        }
    }

    /**
     * Returns the same cookie as a header name and value pair, for requests that pass headers
     * directly.
     */
    fun authHeader() = "Cookie" to (userRepository.authCookie() ?: "")

    fun filePickerOptions(): List<ActionSheetOption> {
        return listOf(
            ActionSheetOption(
                text = UIText.StringResource(R.string.photo_library),
                type = ActionSheetOptionType.STANDARD,
                tag = MessageAttachmentType.GALLERY.value,
            ),
            ActionSheetOption(
                text = UIText.StringResource(R.string.take_photo),
                type = ActionSheetOptionType.STANDARD,
                tag = MessageAttachmentType.CAMERA.value,
            ),
            ActionSheetOption(
                text = UIText.StringResource(R.string.choose_files),
                type = ActionSheetOptionType.STANDARD,
                tag = MessageAttachmentType.DOCUMENT.value,
            ),
        )
    }

    /**
     * Names the file with a millisecond timestamp in the app's external pictures directory and
     * returns a content URI for it. For example, at 1234 ms the file is photo_1234.jpg.
     */
    fun createNewPhotoUri(context: Context): Uri {
        val photoFile = File(
            context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "photo_${System.currentTimeMillis()}.jpg",
        )

        // The authority must match a provider declared as the package name plus ".fileprovider".
        val photoUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            photoFile,
        )

        currentPhotoUri = photoUri // Store for later use
        return photoUri
    }
}
