/*
 * Adapts HospitalAccessGrantedViewModel_Factory to the HospitalAccessGrantedViewModel.Factory
 * interface, so callers can create a view model by passing only a Hospital. The static methods
 * wrap one new adapter in an InstanceFactory, which hands back that same adapter on every get.
 */
package com.alvoria.hospital_switch_presentation.access_granted;

import com.alvoria.user_domain.model.hospital.Hospital;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HospitalAccessGrantedViewModel_Factory_Impl implements HospitalAccessGrantedViewModel.Factory {
  private final HospitalAccessGrantedViewModel_Factory delegateFactory;

  HospitalAccessGrantedViewModel_Factory_Impl(
      HospitalAccessGrantedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HospitalAccessGrantedViewModel create(Hospital hospital) {
    return delegateFactory.get(hospital);
  }

  public static Provider<HospitalAccessGrantedViewModel.Factory> create(
      HospitalAccessGrantedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HospitalAccessGrantedViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as create above, but typed as dagger.internal.Provider rather than
   * javax.inject.Provider.
   */
  public static dagger.internal.Provider<HospitalAccessGrantedViewModel.Factory> createFactoryProvider(
      HospitalAccessGrantedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HospitalAccessGrantedViewModel_Factory_Impl(delegateFactory));
  }
}
