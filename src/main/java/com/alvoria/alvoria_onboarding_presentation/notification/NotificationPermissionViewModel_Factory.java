/*
 * Builds NotificationPermissionViewModel objects for Dagger. The constructor keeps a provider of
 * NotificationPermissionUseCases. get draws use cases from it and passes them to newInstance,
 * which calls the view model's constructor. create and the public constructor do the same setup.
 */
package com.alvoria.alvoria_onboarding_presentation.notification;

import com.alvoria.alvoria_onboarding_domain.use_case.notification.NotificationPermissionUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPermissionViewModel_Factory implements Factory<NotificationPermissionViewModel> {
  private final Provider<NotificationPermissionUseCases> useCasesProvider;

  public NotificationPermissionViewModel_Factory(
      Provider<NotificationPermissionUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public NotificationPermissionViewModel get() {
    // Use cases are fetched anew for each view model, so sharing between instances depends only on
    // how the provider's binding is scoped.
    return newInstance(useCasesProvider.get());
  }

  public static NotificationPermissionViewModel_Factory create(
      Provider<NotificationPermissionUseCases> useCasesProvider) {
    return new NotificationPermissionViewModel_Factory(useCasesProvider);
  }

  public static NotificationPermissionViewModel newInstance(NotificationPermissionUseCases useCases) {
    return new NotificationPermissionViewModel(useCases);
  }
}
