/*
 * Defines the fixed set of actions a page header can show. Each case is a data class that fills
 * the icon, disabled and onClick members of PageHeaderActionType with its own default drawable.
 * Because the class is sealed, a when over PageHeaderAction can cover every case without an else
 * branch.
 */
package com.alvoria.core_ui.components.header

import androidx.compose.ui.graphics.Color
import com.alvoria.core_ui.R

/**
 * Data class equality includes onClick, so two otherwise identical actions built with different
 * lambda instances compare unequal.
 */
sealed class PageHeaderAction : PageHeaderActionType {

    data class Add(
        override val icon: Int = R.drawable.plus_icon,
        override val disabled: Boolean = false,
        override val onClick: (() -> Unit)?
    ) : PageHeaderAction()

    data class Back(
        override val icon: Int = R.drawable.arrow_left,
        override val disabled: Boolean = false,
        override val onClick: (() -> Unit)?
    ) : PageHeaderAction()

    data class Close(
        override val icon: Int = R.drawable.close,
        override val disabled: Boolean = false,
        override val onClick: (() -> Unit)?
    ) : PageHeaderAction()

    data class Extras(
        override val icon: Int = R.drawable.threes_dots_vertical,
        override val disabled: Boolean = false,
        override val onClick: (() -> Unit)?
    ) : PageHeaderAction()

    data class Info(
        override val icon: Int = R.drawable.info,
        override val disabled: Boolean = false,
        override val onClick: (() -> Unit)?
    ) : PageHeaderAction()

    /**
     * Logo is the only case whose onClick defaults to null; every other case makes callers pass
     * onClick, though they may still pass null.
     */
    data class Logo(
        override val icon: Int = R.drawable.magnets_plain,
        override val disabled: Boolean = false,
        override val onClick: (() -> Unit)? = null
    ) : PageHeaderAction()

    data class Menu(
        override val icon: Int = R.drawable.menu,
        override val disabled: Boolean = false,
        override val onClick: (() -> Unit)?
    ) : PageHeaderAction()

    data class Refresh(
        override val icon: Int = R.drawable.magnets_plain,
        override val disabled: Boolean = false,
        override val onClick: (() -> Unit)?
    ) : PageHeaderAction()

    data class Settings(
        override val icon: Int = R.drawable.cog,
        override val disabled: Boolean = false,
        override val onClick: (() -> Unit)?
    ) : PageHeaderAction()

    /**
     * Text carries a string and an optional color in addition to the shared members; color stays
     * null unless given.
     */
    data class Text(
        val text: String,
        val color: Color? = null,
        override val icon: Int = R.drawable.magnets_plain,
        override val disabled: Boolean = false,
        override val onClick: (() -> Unit)?
    ) : PageHeaderAction()
}
