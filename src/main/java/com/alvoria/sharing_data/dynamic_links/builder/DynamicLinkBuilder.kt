/*
 * Contract for builders that produce a DynamicLinkConfig from values they already hold.
 */
package com.alvoria.sharing_data.dynamic_links.builder

import com.alvoria.sharing_data.dynamic_links.DynamicLinkConfig

interface DynamicLinkBuilder {
    fun build(): DynamicLinkConfig
}
