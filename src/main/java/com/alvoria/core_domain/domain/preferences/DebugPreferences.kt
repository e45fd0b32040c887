/*
 * Gets and sets a security PIN timeout and a pull request number.
 */
package com.alvoria.core_domain.domain.preferences

interface DebugPreferences {
    fun securityPinTimeout(): Int

    fun setSecurityPinTimeout(timeout: Int)

    fun pullRequestNumber(): String

    fun setPullRequestNumber(value: Int)
}
