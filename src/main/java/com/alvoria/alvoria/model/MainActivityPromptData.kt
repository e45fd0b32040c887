/*
 * Holds the text, icon and separate cancel, confirm and close callbacks for one prompt.
 */
package com.alvoria.alvoria.model

import androidx.annotation.DrawableRes
import com.alvoria.core_domain.domain.navigation.UIText

/**
 * Equality and copy include the lambdas, so they compare by instance.
 */
data class MainActivityPromptData(
    val title: UIText,
    val message: UIText,
    val buttonTitle: UIText,
    @DrawableRes val icon: Int,
    val cancelButtonTitle: UIText,
    val cancelAction: () -> Unit,
    val confirmAction: () -> Unit,
    val closeAction: () -> Unit
)
