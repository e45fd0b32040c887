/*
 * Creates PracticeUnavailableViewModel, which takes no dependencies. A single lazily built factory
 * instance therefore serves every request, while each get() still returns a new view model.
 */
package com.alvoria.contact_gp_presentation.unavailable;

import dagger.internal.Factory;

public final class PracticeUnavailableViewModel_Factory implements Factory<PracticeUnavailableViewModel> {
  @Override
  public PracticeUnavailableViewModel get() {
    return newInstance();
  }

  public static PracticeUnavailableViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PracticeUnavailableViewModel newInstance() {
    return new PracticeUnavailableViewModel();
  }

  private static final class InstanceHolder {
    private static final PracticeUnavailableViewModel_Factory INSTANCE = new PracticeUnavailableViewModel_Factory();
  }
}
