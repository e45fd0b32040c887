/*
 * Layout callback that stores a composable's bounds in root coordinates into shared Compose state,
 * replacing the previous value each time coordinates are reported.
 */
package com.alvoria.directory_presentation.directory

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

private class SwitcherRectTracker(
    rect: MutableState<Rect>
) : (LayoutCoordinates) -> Unit {
    /**
     * Property delegation makes each assignment write through to the caller's MutableState.
     */
    private var rect by rect
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        rect = layoutCoordinates.boundsInRoot()
    }
}
