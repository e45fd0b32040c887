/*
 * Joins GP address lines, sorted by their order field, into one newline-separated string and skips
 * empty lines.
 */
package com.alvoria.contact_gp_domain.use_case

import com.alvoria.gp_domain.model.GPAddressLine

class FormatGpAddressUseCase {
    operator fun invoke(address: List<GPAddressLine>): String {
        val addressLines = address.sortedBy { it.order }.map { it.name }
        var formattedAddressString = ""

        addressLines.forEach { line ->
            if (line.isNotEmpty()) {
                // A separator goes only between kept lines, so "1 High St", "", "Leeds" gives "1
                // High St\nLeeds".
                if (formattedAddressString.isNotEmpty()) {
                    formattedAddressString += "\n"
                }
                formattedAddressString += line
            }
        }

        return formattedAddressString
    }
}
