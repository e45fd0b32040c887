/*
 * Creates PinEntryViewModel objects. get() fetches PinEntryUseCases from the held provider and
 * forwards it to newInstance, which calls the constructor; create() is the static entry that wraps
 * a provider.
 */
package com.alvoria.security_presentation.pin.enter;

import com.alvoria.security_domain.use_case.PinEntryUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinEntryViewModel_Factory implements Factory<PinEntryViewModel> {
  /**
   * The provider is queried again on every get(); this factory caches nothing.
   */
  private final Provider<PinEntryUseCases> useCasesProvider;

  public PinEntryViewModel_Factory(Provider<PinEntryUseCases> useCasesProvider) {
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public PinEntryViewModel get() {
    return newInstance(useCasesProvider.get());
  }

  public static PinEntryViewModel_Factory create(Provider<PinEntryUseCases> useCasesProvider) {
    return new PinEntryViewModel_Factory(useCasesProvider);
  }

  public static PinEntryViewModel newInstance(PinEntryUseCases useCases) {
    return new PinEntryViewModel(useCases);
  }
}
