/*
 * Builds RecentItemOptionsViewModel from one RecentItemUseCases provider. get() resolves the
 * provider on each call and passes the result to newInstance, which calls the constructor.
 * create() wraps a provider in a new factory.
 */
package com.alvoria.home_presentation.recent;

import com.alvoria.home_domain.use_case.RecentItemUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentItemOptionsViewModel_Factory implements Factory<RecentItemOptionsViewModel> {
  private final Provider<RecentItemUseCases> useCasesProvider;

  public RecentItemOptionsViewModel_Factory(Provider<RecentItemUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public RecentItemOptionsViewModel get() {
    // A new view model is built on every call.
    return newInstance(useCasesProvider.get());
  }

  public static RecentItemOptionsViewModel_Factory create(
      Provider<RecentItemUseCases> useCasesProvider) {
    return new RecentItemOptionsViewModel_Factory(useCasesProvider);
  }

  public static RecentItemOptionsViewModel newInstance(RecentItemUseCases useCases) {
    return new RecentItemOptionsViewModel(useCases);
  }
}
