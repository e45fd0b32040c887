/*
 * Builds the display text for a GP contact: the name in normal weight, then the ODS code in
 * semi-bold when there is one, both in the same grey at 16sp. An AnnotatedString is returned so
 * the two parts can have different weights within one text.
 */
package com.alvoria.contact_gp_domain.use_case

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import com.alvoria.gp_domain.model.GPContact

class FormatGpNameUseCase {
    operator fun invoke(contact: GPContact): AnnotatedString {
        // isNotBlank treats a code made only of spaces as missing. For name "Park Surgery" and
        // code "A81001" the text is "Park Surgery - A81001", with " - A81001" in semi-bold.
        if (contact.odsCode.isNotBlank()) {
            return buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(contact.name)
                }

                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                ) {
                    append(" - ${contact.odsCode}")
                }
            }
        } else {
            return buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = Color(0xFF333333),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal
                    )
                ) {
                    append(contact.name)
                }
            }
        }
    }
}
