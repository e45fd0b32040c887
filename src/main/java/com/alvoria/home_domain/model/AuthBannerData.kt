/*
 * Banner text: an optional full message plus prefix, bold and suffix parts.
 */
package com.alvoria.home_domain.model

import com.alvoria.core_domain.domain.navigation.UIText

data class AuthBannerData(
    val fullMessage: UIText?,
    val prefix: UIText,
    val bold: UIText,
    val suffix: UIText
)
