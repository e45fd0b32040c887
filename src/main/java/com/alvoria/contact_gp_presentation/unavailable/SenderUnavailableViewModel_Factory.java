/*
 * Creates SenderUnavailableViewModel, which has no dependencies. One lazily created factory
 * instance serves all requests, and each get() returns a new view model.
 */
package com.alvoria.contact_gp_presentation.unavailable;

import dagger.internal.Factory;

public final class SenderUnavailableViewModel_Factory implements Factory<SenderUnavailableViewModel> {
  @Override
  public SenderUnavailableViewModel get() {
    return newInstance();
  }

  public static SenderUnavailableViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SenderUnavailableViewModel newInstance() {
    return new SenderUnavailableViewModel();
  }

  private static final class InstanceHolder {
    private static final SenderUnavailableViewModel_Factory INSTANCE = new SenderUnavailableViewModel_Factory();
  }
}
