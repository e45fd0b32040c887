/*
 * Exposes HospitalAccessRequestedViewModel_Factory through the
 * HospitalAccessRequestedViewModel.Factory interface, reducing creation to a single Hospital
 * argument. Both static methods build a new adapter around the given delegate and wrap it in an
 * InstanceFactory, which returns that one adapter on every get.
 */
package com.alvoria.hospital_switch_presentation.access_requested;

import com.alvoria.user_domain.model.hospital.Hospital;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HospitalAccessRequestedViewModel_Factory_Impl implements HospitalAccessRequestedViewModel.Factory {
  private final HospitalAccessRequestedViewModel_Factory delegateFactory;

  HospitalAccessRequestedViewModel_Factory_Impl(
      HospitalAccessRequestedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Delegates to get(hospital), so the delegate's providers are queried anew for each view model
   * created.
   */
  @Override
  public HospitalAccessRequestedViewModel create(Hospital hospital) {
    return delegateFactory.get(hospital);
  }

  public static Provider<HospitalAccessRequestedViewModel.Factory> create(
      HospitalAccessRequestedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HospitalAccessRequestedViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<HospitalAccessRequestedViewModel.Factory> createFactoryProvider(
      HospitalAccessRequestedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HospitalAccessRequestedViewModel_Factory_Impl(delegateFactory));
  }
}
