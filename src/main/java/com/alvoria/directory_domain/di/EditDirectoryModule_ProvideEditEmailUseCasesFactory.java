/*
 * Builds EditEmailUseCases for Dagger from an EmailRepository, an EventTracker and a
 * LoggedInUserRepository, resolving each provider only when get() runs and forwarding the values
 * to EditDirectoryModule.INSTANCE.provideEditEmailUseCases. The static provideEditEmailUseCases
 * lets callers with ready objects bypass the providers, and on both paths a null from the module
 * becomes a NullPointerException.
 */
package com.alvoria.directory_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.directory_domain.use_case.email.EditEmailUseCases;
import com.alvoria.email_domain.repository.EmailRepository;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditDirectoryModule_ProvideEditEmailUseCasesFactory implements Factory<EditEmailUseCases> {
  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<LoggedInUserRepository> loggedInUserRepositoryProvider;

  public EditDirectoryModule_ProvideEditEmailUseCasesFactory(
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.loggedInUserRepositoryProvider = loggedInUserRepositoryProvider;
  }

  @Override
  public EditEmailUseCases get() {
    // Providers are asked left to right on every call; one that throws stops the rest, and the
    // module method is never reached.
    return provideEditEmailUseCases(emailRepositoryProvider.get(), eventTrackerProvider.get(), loggedInUserRepositoryProvider.get());
  }

  public static EditDirectoryModule_ProvideEditEmailUseCasesFactory create(
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<LoggedInUserRepository> loggedInUserRepositoryProvider) {
    return new EditDirectoryModule_ProvideEditEmailUseCasesFactory(emailRepositoryProvider, eventTrackerProvider, loggedInUserRepositoryProvider);
  }

  public static EditEmailUseCases provideEditEmailUseCases(EmailRepository emailRepository,
      EventTracker eventTracker, LoggedInUserRepository loggedInUserRepository) {
    // Unlike the DirectoryDomainModule factories, this one delegates to
    // EditDirectoryModule.INSTANCE; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(EditDirectoryModule.INSTANCE.provideEditEmailUseCases(emailRepository, eventTracker, loggedInUserRepository));
  }
}
