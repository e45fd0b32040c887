/*
 * Parses the Link header into a position-to-URL map and X-total into a count, both at
 * construction.
 */
package com.alvoria.core_networking.dto.headers

import com.alvoria.core_domain.domain.extensions.orZero
import okhttp3.Headers

class PaginationLinkHeaders constructor(val headers: Headers) {
    companion object {
        const val LINK = "Link"
        const val TOTAL = "X-total"
    }

    var links: HashMap<PaginationLinkPosition, String> = HashMap()
    private val linkString = headers[LINK]

    var total = 0

    init {
        // A present but non-numeric X-total makes toInt throw; only a missing header reaches
        // orZero as null.
        total = headers[TOTAL]?.toInt().orZero()

        // Entries look like `<url>; rel="next"`, separated by commas
        linkString?.split(",")?.let {
            it.forEach { link ->
                val split = link.split(";")
                // Entries without exactly one semicolon, or with an unknown rel, are skipped; a
                // repeated rel keeps the last URL.
                if (split.size == 2 && PaginationLinkPosition.getByValue(split[1].trim()) != null) {
                    PaginationLinkPosition.getByValue(split[1].trim())?.let { position ->
                        links[position] = split[0].trim().replace("<", "").replace(">", "")
                    }
                }
            }
        }
    }
}
