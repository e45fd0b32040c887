/*
 * Supplies a ContactGpRepository to Dagger by delegating to the ContactGpDataModule singleton. It
 * has no dependencies, so create() always hands out the one shared factory held in InstanceHolder.
 */
package com.alvoria.contact_gp_data.di;

import com.alvoria.contact_gp_domain.repository.ContactGpRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactGpDataModule_ProvidesContactGpRepositoryFactory implements Factory<ContactGpRepository> {
  @Override
  public ContactGpRepository get() {
    return providesContactGpRepository();
  }

  public static ContactGpDataModule_ProvidesContactGpRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactGpRepository providesContactGpRepository() {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // fails here instead of at a later use.
    return Preconditions.checkNotNullFromProvides(ContactGpDataModule.INSTANCE.providesContactGpRepository());
  }

  private static final class InstanceHolder {
    private static final ContactGpDataModule_ProvidesContactGpRepositoryFactory INSTANCE = new ContactGpDataModule_ProvidesContactGpRepositoryFactory();
  }
}
