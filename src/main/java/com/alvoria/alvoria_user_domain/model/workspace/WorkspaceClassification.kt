/*
 * Holds a workspace's market; the no-argument constructor defaults it to UNKNOWN.
 */
package com.alvoria.alvoria_user_domain.model.workspace

data class WorkspaceClassification(
    val market: WorkspaceClassificationMarket,
) {
    constructor() : this(WorkspaceClassificationMarket.UNKNOWN)
}
