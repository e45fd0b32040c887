/*
 * Builds EmailFormViewModel objects for Dagger. The constructor keeps a provider of
 * EmailFormUseCases. Each get call asks that provider for use cases and passes them to
 * newInstance, which runs the view model's constructor.
 */
package com.alvoria.alvoria_onboarding_presentation.email;

import com.alvoria.alvoria_onboarding_domain.use_case.email.EmailFormUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailFormViewModel_Factory implements Factory<EmailFormViewModel> {
  private final Provider<EmailFormUseCases> useCasesProvider;

  public EmailFormViewModel_Factory(Provider<EmailFormUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public EmailFormViewModel get() {
    // The provider is queried on every call, so two view models share use cases only if that
    // binding hands back the same object.
    return newInstance(useCasesProvider.get());
  }

  public static EmailFormViewModel_Factory create(Provider<EmailFormUseCases> useCasesProvider) {
    return new EmailFormViewModel_Factory(useCasesProvider);
  }

  public static EmailFormViewModel newInstance(EmailFormUseCases useCases) {
    return new EmailFormViewModel(useCases);
  }
}
