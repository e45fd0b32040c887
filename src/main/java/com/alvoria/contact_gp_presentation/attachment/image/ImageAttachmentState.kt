/*
 * Display data for an image attachment: the sender name and the formatted sent date.
 */
package com.alvoria.contact_gp_presentation.attachment.image

import com.alvoria.core_domain.domain.navigation.UIText

data class ImageAttachmentState(
    val sender:String,
    val date: UIText
)
