/*
 * Adapts FavouriteHospitalsViewModel_Factory to the FavouriteHospitalsViewModel.Factory interface,
 * so that a view model requested with a boolean is built by the wrapped factory.
 */
package com.alvoria.hospital_switch_presentation.favourite;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings("cast")
public final class FavouriteHospitalsViewModel_Factory_Impl implements FavouriteHospitalsViewModel.Factory {
  private final FavouriteHospitalsViewModel_Factory delegateFactory;

  FavouriteHospitalsViewModel_Factory_Impl(FavouriteHospitalsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Each call returns a view model from the delegate's get method.
   */
  @Override
  public FavouriteHospitalsViewModel create(boolean forceManualSearch) {
    return delegateFactory.get();
  }

  /**
   * Both static builders wrap one new adapter in an InstanceFactory, whose get returns that same
   * adapter every time. They differ only in the Provider type returned.
   */
  public static Provider<FavouriteHospitalsViewModel.Factory> create(
      FavouriteHospitalsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FavouriteHospitalsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<FavouriteHospitalsViewModel.Factory> createFactoryProvider(
      FavouriteHospitalsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new FavouriteHospitalsViewModel_Factory_Impl(delegateFactory));
  }
}
