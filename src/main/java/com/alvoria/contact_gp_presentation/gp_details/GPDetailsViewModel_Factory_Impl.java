/*
 * Adapts GPDetailsViewModel_Factory to the GPDetailsViewModel.Factory interface, so a caller
 * holding that interface can create a view model by passing an initial GPContact and an enabled
 * flag. Both static methods wrap one new adapter in an InstanceFactory; they differ only in which
 * Provider type they return.
 */
package com.alvoria.contact_gp_presentation.gp_details;

import com.alvoria.gp_domain.model.GPContact;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class GPDetailsViewModel_Factory_Impl implements GPDetailsViewModel.Factory {
  private final GPDetailsViewModel_Factory delegateFactory;

  /**
   * Package-private, so outside code obtains the adapter only through the static methods below.
   */
  GPDetailsViewModel_Factory_Impl(GPDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GPDetailsViewModel create(GPContact initialGpDetails, boolean isEnabled) {
    return delegateFactory.get(initialGpDetails, isEnabled);
  }

  public static Provider<GPDetailsViewModel.Factory> create(
      GPDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GPDetailsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<GPDetailsViewModel.Factory> createFactoryProvider(
      GPDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GPDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
