package com.alvoria.alvoria.activity

import androidx.navigation.PopUpToBuilder

/**
 * Lambda from MainActivity.onCreate.
 */
internal object PopUpToInclusive : Function1<PopUpToBuilder, Unit> {
  public override operator fun invoke(popUpTo: PopUpToBuilder) {
    // Inclusive also removes the popUpTo destination itself from the back stack.
    popUpTo.inclusive = true
  }
}
