/*
 * Downloads a file with Fuel from the build repository's Alvoria base URL plus an endpoint, and
 * attaches the auth provider's headers to the request. Fuel writes the body to a fresh temp file.
 * On completion, an IO coroutine deletes that file and then calls the handler on the main
 * dispatcher with the bytes or an error.
 */
package com.alvoria.core_networking.util

import com.alvoria.core_domain.domain.repository.BuildRepository
import com.alvoria.core_networking.auth.alvoria.AlvoriaAuthHeaderProvider
import com.github.kittinunf.fuel.Fuel
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AlvoriaFileDownloaderImpl(
    private val headerProvider: AlvoriaAuthHeaderProvider,
    private val buildRepository: BuildRepository
) : AlvoriaFileDownloader {

    @Throws(IOException::class)
    override fun downloadFile(endpoint: String, handler: (Result<ByteArray>) -> Unit) {

        val downloadedFile = File.createTempFile("temp", ".tmp")
        val request = Fuel.download(fileUrl(endpoint))
            .fileDestination { _, _ -> downloadedFile }

        fileHeaders().forEach {
            request.header(it.key, it.value)
        }

        request.response { _, _, result ->
            GlobalScope.launch(Dispatchers.IO) {
                val (data, error) = result
                downloadedFile.delete()
                withContext(Dispatchers.Main) {
                    // When there is neither data nor a Fuel error, the handler still gets a
                    // failure, holding a plain Exception.
                    data?.let { handler(Result.success(it)) }
                        ?: handler(Result.failure(error?.exception ?: Exception()))
                }
            }
        }
    }

    override fun fileUrl(endpoint: String): String {
        val baseURL = buildRepository.alvoriaBaseUrl()
        // No separator is inserted, so the base URL or the endpoint must carry the slash between
        // them.
        return "$baseURL$endpoint"
    }

    override fun fileHeaders(): Map<String, String> {
        return headerProvider.authHeaders()
    }
}
