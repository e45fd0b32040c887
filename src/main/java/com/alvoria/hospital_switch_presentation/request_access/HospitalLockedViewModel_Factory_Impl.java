/*
 * Adapts HospitalLockedViewModel_Factory to the HospitalLockedViewModel.Factory interface, so
 * callers need only pass a Hospital. Both static methods wrap one new adapter in an
 * InstanceFactory, which returns that same adapter on every request.
 */
package com.alvoria.hospital_switch_presentation.request_access;

import com.alvoria.user_domain.model.hospital.Hospital;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class HospitalLockedViewModel_Factory_Impl implements HospitalLockedViewModel.Factory {
  private final HospitalLockedViewModel_Factory delegateFactory;

  HospitalLockedViewModel_Factory_Impl(HospitalLockedViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HospitalLockedViewModel create(Hospital hospital) {
    return delegateFactory.get(hospital);
  }

  public static Provider<HospitalLockedViewModel.Factory> create(
      HospitalLockedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HospitalLockedViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, but typed as Dagger's internal Provider for callers that need
   * that type.
   */
  public static dagger.internal.Provider<HospitalLockedViewModel.Factory> createFactoryProvider(
      HospitalLockedViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new HospitalLockedViewModel_Factory_Impl(delegateFactory));
  }
}
