/*
 * Supplies an EditDirectoryRepository to Dagger's object graph from a number repository provider
 * and an email repository provider. Both providers are kept from construction. Each get call
 * resolves them in argument order and hands the results to the static method, which delegates to
 * the DirectoryDataModule singleton and rejects a null result.
 */
package com.alvoria.directory_data.di;

import com.alvoria.directory_domain.repository.EditDirectoryRepository;
import com.alvoria.email_domain.repository.EmailRepository;
import com.alvoria.number_domain.repository.HospitalNumberRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("cast")
public final class DirectoryDataModule_ProvidesEditDirectoryRepositoryFactory implements Factory<EditDirectoryRepository> {
  private final Provider<HospitalNumberRepository> numberRepositoryProvider;

  private final Provider<EmailRepository> emailRepositoryProvider;

  public DirectoryDataModule_ProvidesEditDirectoryRepositoryFactory(
      Provider<HospitalNumberRepository> numberRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider) {
    this.numberRepositoryProvider = numberRepositoryProvider;
    this.emailRepositoryProvider = emailRepositoryProvider;
  }

  /**
   * Nothing is kept between calls, so each call asks both providers again and the module builds
   * from whatever they return.
   */
  @Override
  public EditDirectoryRepository get() {
    return providesEditDirectoryRepository(numberRepositoryProvider.get(), emailRepositoryProvider.get());
  }

  public static DirectoryDataModule_ProvidesEditDirectoryRepositoryFactory create(
      Provider<HospitalNumberRepository> numberRepositoryProvider,
      Provider<EmailRepository> emailRepositoryProvider) {
    return new DirectoryDataModule_ProvidesEditDirectoryRepositoryFactory(numberRepositoryProvider, emailRepositoryProvider);
  }

  public static EditDirectoryRepository providesEditDirectoryRepository(
      HospitalNumberRepository numberRepository, EmailRepository emailRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, rather
    // than letting it spread.
    return Preconditions.checkNotNullFromProvides(DirectoryDataModule.INSTANCE.providesEditDirectoryRepository(numberRepository, emailRepository));
  }
}
