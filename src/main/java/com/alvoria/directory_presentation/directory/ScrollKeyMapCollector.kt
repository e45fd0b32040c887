package com.alvoria.directory_presentation.directory

import kotlinx.coroutines.flow.FlowCollector

class ScrollKeyMapCollector(private val downstream: FlowCollector<Int>
) : FlowCollector<Pair<Int, Int>> {

    // Folds item index and in-item offset into a single scroll position value
    override suspend fun emit(value: Pair<Int, Int>) {
        // Example: index 3 with offset 250 gives 3 * 100000 + 250 = 300250.
        downstream.emit(value.first * 100000 + value.second)
    }
}
