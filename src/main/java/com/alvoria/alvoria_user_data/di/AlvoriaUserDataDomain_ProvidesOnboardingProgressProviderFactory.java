/*
 * Builds the OnboardingProgressProvider from a BiometricService. get resolves the service provider
 * and passes it to providesOnboardingProgressProvider, which hands off to
 * AlvoriaUserDataDomain.INSTANCE. The static method needs no factory instance, so it can be used
 * directly when a service is already available.
 */
package com.alvoria.alvoria_user_data.di;

import com.alvoria.alvoria_user_domain.util.OnboardingProgressProvider;
import com.alvoria.core_domain.domain.service.BiometricService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoriaUserDataDomain_ProvidesOnboardingProgressProviderFactory implements Factory<OnboardingProgressProvider> {
  private final Provider<BiometricService> biometricServiceProvider;

  public AlvoriaUserDataDomain_ProvidesOnboardingProgressProviderFactory(
      Provider<BiometricService> biometricServiceProvider) {
    this.biometricServiceProvider = biometricServiceProvider;
  }

  @Override
  public OnboardingProgressProvider get() {
    return providesOnboardingProgressProvider(biometricServiceProvider.get());
  }

  public static AlvoriaUserDataDomain_ProvidesOnboardingProgressProviderFactory create(
      Provider<BiometricService> biometricServiceProvider) {
    return new AlvoriaUserDataDomain_ProvidesOnboardingProgressProviderFactory(biometricServiceProvider);
  }

  public static OnboardingProgressProvider providesOnboardingProgressProvider(
      BiometricService biometricService) {
    // checkNotNullFromProvides rejects a null return with a NullPointerException, so a missing
    // value shows up at this call instead of later.
    return Preconditions.checkNotNullFromProvides(AlvoriaUserDataDomain.INSTANCE.providesOnboardingProgressProvider(biometricService));
  }
}
