/*
 * Opens the edit screen for a chosen hospital number by wrapping that number in the route object
 * handed to the controller.
 */
package com.alvoria.alvoria.activity

import androidx.navigation.NavHostController
import com.alvoria.directory_presentation.navigation.EditNumberRoute
import com.alvoria.number_domain.model.HospitalNumber

/**
 * Lambda from MainActivity.onCreate.
 */
internal class NavigateToEditNumber(
  private val navController: NavHostController,
) : Function1<HospitalNumber, Unit> {
  public override operator fun invoke(it: HospitalNumber) {
    navController.navigate(EditNumberRoute(it))
  }
}
