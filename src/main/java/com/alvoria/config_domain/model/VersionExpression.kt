/*
 * Pairs an AppVersion with a comparison operator to form one version condition.
 */
package com.alvoria.config_domain.model

data class VersionExpression(val version: AppVersion, val operator: VersionExpressionOperator)
