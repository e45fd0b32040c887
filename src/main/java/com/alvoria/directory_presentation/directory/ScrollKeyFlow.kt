/*
 * Turns a flow of (index, offset) pairs into single integer scroll keys by routing each pair
 * through ScrollKeyMapCollector when collected.
 */
package com.alvoria.directory_presentation.directory

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScrollKeyFlow(
    private val upstream: Flow<Pair<Int, Int>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(ScrollKeyMapCollector(collector))
    }
}
