/*
 * Builds ConversationInboxUseCases for injection from seven dependencies: the user and build
 * repositories, a logout handler, the inbox in-memory cache, unread counts, debug preferences and
 * a JavaScript repository. create wraps the seven providers in a new factory, and get resolves
 * each one per call and passes the values to the static provideInboxUseCases. That method
 * delegates to AlvoriaWebDomainModule.INSTANCE and rejects a null result, and code that already
 * holds the instances can call it to build the use cases without providers.
 */
package com.alvoria.alvoria_web_domain.di;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_web_domain.repository.InboxInMemoryCache;
import com.alvoria.alvoria_web_domain.use_cases.ConversationInboxUseCases;
import com.alvoria.config_domain.repository.JavascriptRepository;
import com.alvoria.core_domain.domain.preferences.DebugPreferences;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.core_domain.domain.util.LogoutHandler;
import com.alvoria.unread_counts_domain.repository.UnreadCountRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AlvoriaWebDomainModule_ProvideInboxUseCasesFactory implements Factory<ConversationInboxUseCases> {
  /**
   * Fields are assigned once in the constructor and read only in get, and their order matches the
   * parameter order of provideInboxUseCases.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<InboxInMemoryCache> inMemoryCacheProvider;

  private final Provider<UnreadCountRepository> unreadCountRepositoryProvider;

  private final Provider<DebugPreferences> debugPreferencesProvider;

  private final Provider<JavascriptRepository> javascriptRepositoryProvider;

  /**
   * Values move between the constructor, create and provideInboxUseCases by position, so
   * reordering one signature needs the same change in the other two.
   */
  public AlvoriaWebDomainModule_ProvideInboxUseCasesFactory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<InboxInMemoryCache> inMemoryCacheProvider,
      Provider<UnreadCountRepository> unreadCountRepositoryProvider,
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<JavascriptRepository> javascriptRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.inMemoryCacheProvider = inMemoryCacheProvider;
    this.unreadCountRepositoryProvider = unreadCountRepositoryProvider;
    this.debugPreferencesProvider = debugPreferencesProvider;
    this.javascriptRepositoryProvider = javascriptRepositoryProvider;
  }

  @Override
  public ConversationInboxUseCases get() {
    // Providers are resolved left to right in declaration order. If one throws, the later ones are
    // not asked and no use cases object is built.
    return provideInboxUseCases(userRepositoryProvider.get(), buildRepositoryProvider.get(), logoutHandlerProvider.get(), inMemoryCacheProvider.get(), unreadCountRepositoryProvider.get(), debugPreferencesProvider.get(), javascriptRepositoryProvider.get());
  }

  /**
   * Each call returns a new factory, which holds the providers as given and does not resolve them
   * until get runs.
   */
  public static AlvoriaWebDomainModule_ProvideInboxUseCasesFactory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<InboxInMemoryCache> inMemoryCacheProvider,
      Provider<UnreadCountRepository> unreadCountRepositoryProvider,
      Provider<DebugPreferences> debugPreferencesProvider,
      Provider<JavascriptRepository> javascriptRepositoryProvider) {
    return new AlvoriaWebDomainModule_ProvideInboxUseCasesFactory(userRepositoryProvider, buildRepositoryProvider, logoutHandlerProvider, inMemoryCacheProvider, unreadCountRepositoryProvider, debugPreferencesProvider, javascriptRepositoryProvider);
  }

  public static ConversationInboxUseCases provideInboxUseCases(UserRepository userRepository,
      BuildRepository buildRepository, LogoutHandler logoutHandler,
      InboxInMemoryCache inMemoryCache, UnreadCountRepository unreadCountRepository,
      DebugPreferences debugPreferences, JavascriptRepository javascriptRepository) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(AlvoriaWebDomainModule.INSTANCE.provideInboxUseCases(userRepository, buildRepository, logoutHandler, inMemoryCache, unreadCountRepository, debugPreferences, javascriptRepository));
  }
}
