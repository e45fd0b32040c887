/*
 * Enumerates version comparison operators, each carrying its text symbol.
 */
package com.alvoria.config_domain.model

enum class VersionExpressionOperator(val value: String) {
    GREATER_THAN_OR_EQUAL(">="),
    LESS_THAN_OR_EQUAL("<="),
    DOES_NOT_EQUAL("!="),
    EQUALS("="),
    GREATER_THAN(">"),
    LESS_THAN("<"),
    ;

    companion object {
        /**
         * Keeps declaration order, so every two-character symbol precedes the one-character
         * symbols it contains.
         */
        val ALL_CASES = listOf(
            GREATER_THAN_OR_EQUAL,
            LESS_THAN_OR_EQUAL,
            DOES_NOT_EQUAL,
            EQUALS,
            GREATER_THAN,
            LESS_THAN,
        )
    }
}
