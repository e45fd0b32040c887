/*
 * Supplies AccountDetailsUseCases built by AlvoriaWebDomainModule.INSTANCE from a
 * JavascriptRepository taken from a provider. get resolves the provider on each call and forwards
 * to the static method, which code holding a repository can also call directly.
 */
package com.alvoria.alvoria_web_domain.di;

import com.alvoria.alvoria_web_domain.use_cases.AccountDetailsUseCases;
import com.alvoria.config_domain.repository.JavascriptRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoriaWebDomainModule_ProvideAccountDetailsUseCasesFactory implements Factory<AccountDetailsUseCases> {
  private final Provider<JavascriptRepository> javascriptRepositoryProvider;

  public AlvoriaWebDomainModule_ProvideAccountDetailsUseCasesFactory(
      Provider<JavascriptRepository> javascriptRepositoryProvider) {
    this.javascriptRepositoryProvider = javascriptRepositoryProvider;
  }

  @Override
  public AccountDetailsUseCases get() {
    // The provider is asked on every get call, so the repository passed in is whatever the
    // provider returns at that moment.
    return provideAccountDetailsUseCases(javascriptRepositoryProvider.get());
  }

  public static AlvoriaWebDomainModule_ProvideAccountDetailsUseCasesFactory create(
      Provider<JavascriptRepository> javascriptRepositoryProvider) {
    // Each call allocates a new factory wrapping the given provider.
    return new AlvoriaWebDomainModule_ProvideAccountDetailsUseCasesFactory(javascriptRepositoryProvider);
  }

  public static AccountDetailsUseCases provideAccountDetailsUseCases(
      JavascriptRepository javascriptRepository) {
    // A null from AlvoriaWebDomainModule.INSTANCE fails here with a NullPointerException instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(AlvoriaWebDomainModule.INSTANCE.provideAccountDetailsUseCases(javascriptRepository));
  }
}
