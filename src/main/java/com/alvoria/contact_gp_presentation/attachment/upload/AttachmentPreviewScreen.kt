/*
 * Lets the user gather image and PDF attachments alongside a text message, preview them and then
 * send or cancel. Three activity-result launchers (camera, gallery, document) each read the chosen
 * content fully into memory, check the running byte total against the view model's limit, and
 * append an AttachmentToSend to a Compose-held list. The first picker opens automatically from
 * initialType, and later ones open from the text entry's buttons, with the camera gated by a
 * permission request. The attachments list drives both the horizontal pager and the thumbnail
 * strip, and the send callback receives the current message paired with that list.
 */
package com.alvoria.contact_gp_presentation.attachment.upload

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.rememberCoroutineScope
import com.alvoria.clinician_messaging_domain.model.AttachmentToSend
import com.alvoria.clinician_messaging_domain.model.AttachmentType
import com.alvoria.contact_gp_domain.model.MessageAttachmentType
import com.alvoria.contact_gp_presentation.R
import com.alvoria.core_ui.components.alert.ErrorAlert
import com.alvoria.messaging_presentation.MessageTextEntry
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.launch

/**
 * Both the message text and the attachments list live only in this composable's state and are
 * handed out together only through onSend; onCancel is wired to the close icon and nothing here
 * clears the collected attachments.
 */
@Composable
fun AttachmentPreviewScreen(
    viewModel: AttachmentPreviewViewModel = hiltViewModel(),
    initialMessage: String,
    initialType: MessageAttachmentType,
    onCancel: () -> Unit,
    onSend: (Pair<String, List<AttachmentToSend>>) -> Unit
) {
    val context = LocalContext.current
    // Starts from initialMessage and is then edited through MessageTextEntry's onValueChanged.
    var message by remember { mutableStateOf(initialMessage) }
    // Each picker replaces this list with a new list rather than mutating it, so the state change
    // triggers recomposition of the pager and thumbnails.
    var attachments by remember { mutableStateOf(listOf<AttachmentToSend>()) }
    // The page-count lambda is re-read by the pager, so it follows the list size, and max(…, 1)
    // keeps one page even when the list is empty (0 attachments → 1 page, 3 attachments → 3
    // pages).
    val pagerState = rememberPagerState { max(attachments.size, 1) }
    val scope = rememberCoroutineScope()
    // Computed once and reused for every camera capture in this composition; if it is null, every
    // camera launch below is skipped without feedback.
    var cameraUri by remember { mutableStateOf(viewModel.cameraImageUri(context, 0)) }
    // Saved with rememberSaveable, so an open size alert survives configuration changes even
    // though the attachments do not.
    var showMaxAttachmentSizeReachedError by rememberSaveable { mutableStateOf(false) }

    // Handle Opening Pickers
    val cameraLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.TakePicture(),
            onResult = { isSuccess ->
                if (isSuccess) cameraUri?.let { uri ->
                    context.contentResolver.openInputStream(uri)?.let { inputStream ->
                        val attachmentBytes = inputStream.readBytes()
                        // The whole stream is read into a byte array before closing, so the
                        // attachment's full content is held in memory.
                        inputStream.close()
                        attachmentBytes?.let { bytes ->
                            if (attachments.sumOf { it.data.size } + bytes.size >= viewModel.maximumBytes) {
                                showMaxAttachmentSizeReachedError = true
                            } else {
                                val updatedAttachments = attachments.toMutableList()
                                // Names follow the count of existing images, so with two images
                                // already present the new one becomes Image3.jpg.
                                val nextImageNumber =
                                    attachments.count { it.type == AttachmentType.IMAGE }
                                updatedAttachments.add(
                                    AttachmentToSend(
                                        bytes,
                                        "Image${nextImageNumber + 1}.jpg",
                                        AttachmentType.IMAGE,
                                        uri.toString(),
                                    )
                                )
                                attachments = updatedAttachments
                                // pageCount is read inside the coroutine after the list was
                                // replaced, so it targets the newly added last page.
                                scope.launch {
                                    pagerState.animateScrollToPage(pagerState.pageCount - 1)
                                }
                            }

                        }
                    }
                }
            })

    // Receives null when the user backs out of the picker, in which case nothing changes.
    val galleryLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent(),
            onResult = { uri ->
                uri?.let {
                    context.contentResolver.openInputStream(it)?.let { inputStream ->
                        val attachmentBytes = inputStream.readBytes()
                        inputStream.close()
                        // Follows the same size check, Image numbering and scroll-to-last-page
                        // steps as the camera result.
                        attachmentBytes?.let { bytes ->
                            if (attachments.sumOf { a -> a.data.size } + bytes.size >= viewModel.maximumBytes) {
                                showMaxAttachmentSizeReachedError = true
                            } else {
                                val updatedAttachments = attachments.toMutableList()
                                val nextImageNumber =
                                    attachments.count { a -> a.type == AttachmentType.IMAGE }
                                updatedAttachments.add(
                                    AttachmentToSend(
                                        bytes,
                                        "Image${nextImageNumber + 1}.jpg",
                                        AttachmentType.IMAGE,
                                        uri.toString(),
                                    )
                                )
                                attachments = updatedAttachments
                                scope.launch {
                                    pagerState.animateScrollToPage(pagerState.pageCount - 1)
                                }
                            }
                        }
                    }
                }
            })

    // Uses the same GetContent contract as the gallery, but is launched with a PDF MIME filter and
    // stores results as DOCUMENT attachments.
    val documentLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent(),
            onResult = { uri: Uri? ->
                uri?.let { uri ->
                    context.contentResolver.openInputStream(uri)?.let { inputStream ->
                        val attachmentBytes = inputStream.readBytes()
                        inputStream.close()
                        // An empty or unread stream adds nothing and raises no alert.
                        if (attachmentBytes?.isNotEmpty() == true) {
                            if (attachments.sumOf { a -> a.data.size } + attachmentBytes.size >= viewModel.maximumBytes) {
                                showMaxAttachmentSizeReachedError = true
                            } else {
                                // The name is resolved in order: provider display name for content
                                // URIs, the path's last segment for file URIs, then a numbered
                                // fallback.
                                var fileName = ""
                                val file = File(uri.toString())
                                if (uri.toString().startsWith("content://")) {
                                    var documentFile: Cursor? = null
                                    try {
                                        // A null projection asks the provider for all of its
                                        // columns, from which DISPLAY_NAME is read if present.
                                        documentFile = context.contentResolver.query(uri,
                                            null,
                                            null,
                                            null,
                                            null)
                                        if (documentFile?.moveToFirst() == true) {
                                            val columnIndex = documentFile.getColumnIndex(
                                                OpenableColumns.DISPLAY_NAME)
                                            // getColumnIndex returns -1 when the provider offers
                                            // no display-name column, leaving the name blank for
                                            // the fallback.
                                            if (columnIndex > -1) {
                                                fileName = documentFile.getString(columnIndex)
                                            }
                                        }
                                    } catch (e: Exception) {
                                    } finally {
                                        // Closing in finally releases the cursor whether the query
                                        // succeeded, returned no rows or threw.
                                        documentFile?.close()
                                    }
                                } else if (uri.toString().startsWith("file://")) {
                                    fileName = file.name
                                }
                                // Counts existing documents, so with one document already attached
                                // a nameless one becomes Document2.pdf.
                                if (fileName.isBlank()) {
                                    val nextPdfNumber = attachments.count { a ->
                                        a.type == AttachmentType.DOCUMENT
                                    }
                                    fileName = "Document${nextPdfNumber + 1}.pdf"
                                }
                                val updatedAttachments = attachments.toMutableList()
                                updatedAttachments.add(
                                    AttachmentToSend(
                                        attachmentBytes,
                                        fileName,
                                        AttachmentType.DOCUMENT,
                                        uri.toString(),
                                    )
                                )
                                attachments = updatedAttachments
                                scope.launch {
                                    pagerState.animateScrollToPage(pagerState.pageCount - 1)
                                }
                            }
                        }
                    }
                }
            })

    // Check for camera permission to open camera
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { isGranted ->
            if (isGranted) {
                // Runs only after the user grants permission, which resumes the capture that was
                // blocked before the prompt.
                cameraUri?.let { cameraLauncher.launch(it) }
            }
        },
    )

    // Starts Photo Picker Modal
    LaunchedEffect(true) {
        // The keyed-on-true effect runs once per entry into composition, so the initial picker
        // opens immediately; other attachment types open nothing.
        when (initialType) {
            MessageAttachmentType.CAMERA -> {
                // With permission already held, the camera opens directly; otherwise the
                // permission result callback opens it after a grant.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    cameraUri?.let { cameraLauncher.launch(it) }
                } else {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }

            MessageAttachmentType.GALLERY -> {
                galleryLauncher.launch("image/*")
            }

            MessageAttachmentType.DOCUMENT -> {
                documentLauncher.launch("application/pdf")
            }

            else -> {}
        }

    }

    // Top padding keeps the close icon below the status area, and the black background frames the
    // previews.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black)
            .padding(top = 60.dp)
    ) {
        // The pager is chained between the close icon and the bottom column, so its height depends
        // on both of them.
        val (pager, bottom, close) = createRefs()

        Icon(
            Icons.Default.Close,
            "",
            modifier = Modifier
                .constrainAs(close) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                }
                .clip(RoundedCornerShape(25.dp))
                .clickable(onClick = onCancel)
                .padding(10.dp),
            tint = Color.White
        )

        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .constrainAs(pager) {
                    top.linkTo(close.bottom)
                    this.bottom.linkTo(bottom.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints lets the pager take exactly the vertical space left
                    // between its top and bottom links.
                    height = Dimension.fillToConstraints
                }
                .background(Color.Black),
        ) {
            // Receives the whole list plus the page index; with an empty list it is still called
            // for page 0.
            AttachmentPagerContent(attachments, page = it)
        }

        Column(
            modifier = Modifier
                .constrainAs(bottom) {
                    this.bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The strip appears only when there are two or more attachments, since one attachment
            // already fills the pager.
            if (attachments.size > 1) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 15.dp, end = 15.dp, bottom = 15.dp),
                    horizontalArrangement = Arrangement.spacedBy(15.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    attachments.forEachIndexed { index, item ->
                        val imageThumbnailBytes =
                            if (item.type == AttachmentType.IMAGE) item.data else null
                        // Only DOCUMENT items get the PDF icon resource; every other item passes
                        // -1 together with any image bytes.
                        val pdfIconResource =
                            if (item.type == AttachmentType.DOCUMENT) R.drawable.ic_pdf else -1

                        AttachmentPreviewThumbnail(
                            imageBytes = imageThumbnailBytes,
                            image = pdfIconResource,
                            isActive = pagerState.currentPage == index,
                            onClick = {
                                scope.launch {
                                    // Jumps without animation, unlike the animated scroll used
                                    // after adding an attachment.
                                    pagerState.scrollToPage(index)
                                }
                            }
                        )
                    }
                }
            }

            // The attachment buttons are only offered while fewer than four attachments exist.
            MessageTextEntry(
                message = message,
                backgroundColor = Color.Black,
                canAddAttachments = attachments.size < 4,
                onValueChanged = {
                    message = it
                },
                onCameraSelected = {
                    when (PackageManager.PERMISSION_GRANTED) {
                        // The when matches PERMISSION_GRANTED against the permission check result,
                        // so this branch runs only if camera access is already granted.
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.CAMERA
                        ) -> {
                            cameraUri?.let { uri ->
                                cameraLauncher.launch(
                                    uri
                                )
                            }
                        }

                        else -> {
                            cameraPermissionLauncher.launch(
                                Manifest.permission.CAMERA
                            )
                        }
                    }
                },
                onGallerySelected = { galleryLauncher.launch("image/*") },
                onDocumentSelected = { documentLauncher.launch("application/pdf") },
                onSendPressed = { onSend(Pair(message, attachments)) }
            )

            // Adds fixed space below the text entry, keeping it clear of the screen's bottom edge.
            Spacer(modifier = Modifier.height(70.dp))
        }
    }
    // The alert is drawn outside the ConstraintLayout, over the screen, and dismissing it just
    // clears the flag; the rejected content is not kept.
    if (showMaxAttachmentSizeReachedError) {
        ErrorAlert(
            title = stringResource(R.string.max_attachment_size_error_title),
            message = stringResource(R.string.max_attachment_size_error_message),
            onDismiss = {
                showMaxAttachmentSizeReachedError = false
            },
        )
    }
}

/**
 * Creates a new empty .jpg in the app's external cache directory; createTempFile appends a
 * generated part to the prefix so repeated calls within one second do not collide, and it throws
 * IOException if the file cannot be made.
 */
@Throws(IOException::class)
fun Context.createImageFile(): File {
    // The pattern gives four-digit year, month and day, an underscore, then 24-hour hours, minutes
    // and seconds, formatted in the default locale.
    val dateTimeFormatter = SimpleDateFormat("yyyyMMdd_HHmmss")
    val imageFileName = "JPEG_${dateTimeFormatter.format(Date())}_"
    return File.createTempFile(
        imageFileName, ".jpg", externalCacheDir,
    )
}
