/*
 * Creates AddHospitalSplashViewModel, which takes no dependencies; create returns one shared
 * factory held by a lazily loaded holder class, while get builds a new view model on each call.
 */
package com.alvoria.hospital_switch_presentation.add_hospital;

import dagger.internal.Factory;

public final class AddHospitalSplashViewModel_Factory implements Factory<AddHospitalSplashViewModel> {
  @Override
  public AddHospitalSplashViewModel get() {
    return newInstance();
  }

  public static AddHospitalSplashViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddHospitalSplashViewModel newInstance() {
    return new AddHospitalSplashViewModel();
  }

  private static final class InstanceHolder {
    private static final AddHospitalSplashViewModel_Factory INSTANCE = new AddHospitalSplashViewModel_Factory();
  }
}
