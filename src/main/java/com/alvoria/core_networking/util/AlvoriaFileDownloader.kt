/*
 * Declares how a file is addressed, authorized and downloaded, with the bytes or a failure
 * reported through a callback.
 */
package com.alvoria.core_networking.util

import java.io.IOException

interface AlvoriaFileDownloader {
    fun fileUrl(endpoint: String): String
    fun fileHeaders(): Map<String, String>

    @Throws(IOException::class)
    fun downloadFile(endpoint: String, handler: (Result<ByteArray>) -> Unit)
}
