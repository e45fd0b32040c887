/*
 * Converts a stored supported-version row into the domain SupportedVersion by carrying its version
 * across.
 */
package com.alvoria.config_data.mapper

import com.alvoria.config_domain.model.SupportedVersion
import com.alvoria.core_storage.entity.config.SupportedVersionEntity

internal fun SupportedVersionEntity.toSupportedVersion() = SupportedVersion(version)
