/*
 * Builds EmailsUseCases for Dagger from an EmailRepository, an EventTracker and a
 * LoggedInUserRepository, each fetched from its provider only when get() runs and then passed to
 * DirectoryDomainModule.INSTANCE.provideEmailsUseCases. The static provideEmailsUseCases can also
 * be called with ready objects, and on both paths a null from the module becomes a
 * NullPointerException.
 */
package com.alvoria.directory_domain.di;

import com.alvoria.analytics_domain.repository.EventTracker;
import com.alvoria.directory_domain.use_case.email.EmailsUseCases;
import com.alvoria.email_domain.repository.EmailRepository;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectoryDomainModule_ProvideEmailsUseCasesFactory implements Factory<EmailsUseCases> {
  private final Provider<EmailRepository> emailRepositoryProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<LoggedInUserRepository> switchUserRepositoryProvider;

  public DirectoryDomainModule_ProvideEmailsUseCasesFactory(
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider) {
    this.emailRepositoryProvider = emailRepositoryProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.switchUserRepositoryProvider = switchUserRepositoryProvider;
  }

  @Override
  public EmailsUseCases get() {
    // Providers are asked left to right on every call; one that throws stops the rest, and the
    // module method is never reached.
    return provideEmailsUseCases(emailRepositoryProvider.get(), eventTrackerProvider.get(), switchUserRepositoryProvider.get());
  }

  public static DirectoryDomainModule_ProvideEmailsUseCasesFactory create(
      Provider<EmailRepository> emailRepositoryProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<LoggedInUserRepository> switchUserRepositoryProvider) {
    // Returns a new factory on each call, unlike the single shared instance used by the
    // dependency-free WebViewCache factory.
    return new DirectoryDomainModule_ProvideEmailsUseCasesFactory(emailRepositoryProvider, eventTrackerProvider, switchUserRepositoryProvider);
  }

  public static EmailsUseCases provideEmailsUseCases(EmailRepository emailRepository,
      EventTracker eventTracker, LoggedInUserRepository switchUserRepository) {
    return Preconditions.checkNotNullFromProvides(DirectoryDomainModule.INSTANCE.provideEmailsUseCases(emailRepository, eventTracker, switchUserRepository));
  }
}
