/*
 * Kinds of action sheet row; AlvoriaColors has a matching text colour field for each kind.
 */
package com.alvoria.core_ui.model.action_sheet

enum class ActionSheetOptionType {
    STANDARD,
    DESTRUCTIVE,
}
