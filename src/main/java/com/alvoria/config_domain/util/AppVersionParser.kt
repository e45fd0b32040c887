/*
 * Decides whether an app version string falls outside every supported-version rule. A rule string
 * is a comma-separated list of conditions, each an operator value followed by a version.
 * versionFromString turns text into major, minor and patch numbers, and expressionsFromString
 * turns a rule into VersionExpression items. The private comparators then check those items field
 * by field. isAppVersionDeprecated runs areAllExpressionsValid before evaluating anything, so a
 * single malformed rule makes the whole check answer false.
 */
package com.alvoria.config_domain.util

import com.alvoria.config_domain.model.AppVersion
import com.alvoria.config_domain.model.SupportedVersion
import com.alvoria.config_domain.model.VersionExpression
import com.alvoria.config_domain.model.VersionExpressionOperator

internal object AppVersionParser {

    /**
     * Matches zero or a number without a leading zero; versionFromString uses it for each of the
     * three parts.
     */
    private val numberRegex = "0|[1-9][0-9]*"

    /**
     * A version counts as deprecated only when no rule has all of its conditions met. An
     * unparseable version, no non-blank rules, or any invalid rule all give false. Example: "1.5"
     * parses as 1.5.0, so if the only rule requires at least 2.0.0, no rule passes and the result
     * is true.
     */
    fun isAppVersionDeprecated(versionStr: String, supportedVersions: List<SupportedVersion>): Boolean {
        val version = versionFromString(versionStr) ?: return false

        val expressions = supportedVersions
            .filter { it.version.trim().isNotBlank() }
            .map { it.version }

        if (!areAllExpressionsValid(expressions)) return false

        return !expressions.any { exprString ->
            expressionsFromString(exprString).all { expr ->
                doesVersionPassOperation(expr, version)
            }
        }
    }

    /**
     * An empty list counts as invalid. Each comma-separated item must begin with a known operator
     * value, and the rest must parse as a version. Operators are tried in ALL_CASES order and the
     * first prefix match wins.
     */
    fun areAllExpressionsValid(expressions: List<String>): Boolean {
        if (expressions.isEmpty()) return false

        return expressions.all { exprString ->
            exprString.split(",").all { exprItem ->
                val operator = VersionExpressionOperator.ALL_CASES.firstOrNull { op ->
                    exprItem.startsWith(op.value)
                } ?: return@all false

                versionFromString(exprItem.drop(operator.value.length)) != null
            }
        }
    }

    /**
     * Parts missing after the dot split default to 0, so "2" gives 2.0.0 and "1.4" gives 1.4.0; a
     * part that is not an integer, as in "1.x", returns null.
     */
    fun versionFromString(versionStr: String): AppVersion? {
        val regexPattern = "($numberRegex)(?:\\.($numberRegex))?(?:\\.($numberRegex))?"

        if (Regex(regexPattern).containsMatchIn(versionStr).not()) return null

        val matcher = versionStr.split(".")

        return AppVersion(
            major = if (matcher.isNotEmpty()) matcher[0].toIntOrNull() ?: return null else 0,
            minor = if (matcher.size > 1) matcher[1].toIntOrNull() ?: return null else 0,
            patch = if (matcher.size > 2) matcher[2].toIntOrNull() ?: return null else 0
        )
    }

    /**
     * Items with no known operator or no parsable version are dropped silently, so the result can
     * be shorter than the number of comma-separated items.
     */
    fun expressionsFromString(expressionStrings: String): List<VersionExpression> {
        return expressionStrings.split(",").mapNotNull { exprItem ->
            val operator = VersionExpressionOperator.ALL_CASES.firstOrNull { operator ->
                exprItem.startsWith(operator.value)
            }

            operator?.let {
                versionFromString(exprItem.drop(it.value.length))?.let { version ->
                    VersionExpression(version, it)
                }
            }
        }
    }

    private fun doesVersionPassOperation(versionExpression: VersionExpression, versionToCompare: AppVersion): Boolean =
        when (versionExpression.operator) {
            VersionExpressionOperator.GREATER_THAN_OR_EQUAL -> {
                isVersionEqualTo(versionToCompare, versionExpression.version) ||
                        isVersionGreaterThan(versionToCompare, versionExpression.version)
            }

            VersionExpressionOperator.GREATER_THAN -> isVersionGreaterThan(
                versionToCompare,
                versionExpression.version
            )

            VersionExpressionOperator.EQUALS -> isVersionEqualTo(versionToCompare, versionExpression.version)

            VersionExpressionOperator.LESS_THAN_OR_EQUAL -> {
                isVersionEqualTo(versionToCompare, versionExpression.version) ||
                        isVersionLessThan(versionToCompare, versionExpression.version)
            }

            VersionExpressionOperator.LESS_THAN -> isVersionLessThan(versionToCompare, versionExpression.version)

            VersionExpressionOperator.DOES_NOT_EQUAL -> !isVersionEqualTo(
                versionToCompare,
                versionExpression.version
            )
        }

    private fun isVersionEqualTo(lhs: AppVersion, rhs: AppVersion): Boolean =
        lhs.major == rhs.major &&
                lhs.minor == rhs.minor &&
                lhs.patch == rhs.patch

    /**
     * Compares major, then minor, then patch, stopping at the first difference: 2.1.0 against
     * 2.0.9 is greater because minor 1 beats 0 before patch is reached.
     */
    private fun isVersionGreaterThan(lhs: AppVersion, rhs: AppVersion): Boolean = when {
        lhs.major > rhs.major -> true
        lhs.major < rhs.major -> false
        lhs.minor > rhs.minor -> true
        lhs.minor < rhs.minor -> false
        else -> lhs.patch > rhs.patch
    }

    private fun isVersionLessThan(lhs: AppVersion, rhs: AppVersion): Boolean = when {
        lhs.major < rhs.major -> true
        lhs.major > rhs.major -> false
        lhs.minor < rhs.minor -> true
        lhs.minor > rhs.minor -> false
        else -> lhs.patch < rhs.patch
    }
}
