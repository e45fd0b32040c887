/*
 * Enumerates three header button choices: NONE, ADD and MENU.
 */
package com.alvoria.core_ui.components

enum class PageHeaderButtonType {
    NONE,
    ADD,
    MENU
}
