/*
 * Builds ConversationInboxViewModel instances for Dagger from four providers. Each get() call
 * reads one value from every provider and hands them to the ViewModel constructor through
 * newInstance. create wraps the providers into a factory, and newInstance lets a caller build the
 * ViewModel from values it already holds. The only state is the four final provider fields, so one
 * factory can serve any number of get() calls.
 */
package com.alvoria.alvoria_web_presentation.inbox;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_web_domain.use_cases.ConversationInboxUseCases;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.core_ui.util.WebViewCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets this object stand wherever a Provider of the ViewModel is
 * expected.
 */
public final class ConversationInboxViewModel_Factory implements Factory<ConversationInboxViewModel> {
  private final Provider<ConversationInboxUseCases> useCasesProvider;

  private final Provider<WebViewCache> webViewCacheProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  public ConversationInboxViewModel_Factory(Provider<ConversationInboxUseCases> useCasesProvider,
      Provider<WebViewCache> webViewCacheProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.webViewCacheProvider = webViewCacheProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
  }

  @Override
  public ConversationInboxViewModel get() {
    // The providers are read in constructor order on every call, so each get() returns a new
    // ViewModel. Whether the dependencies are also new depends on how each one is bound.
    return newInstance(useCasesProvider.get(), webViewCacheProvider.get(), userRepositoryProvider.get(), buildRepositoryProvider.get());
  }

  public static ConversationInboxViewModel_Factory create(
      Provider<ConversationInboxUseCases> useCasesProvider,
      Provider<WebViewCache> webViewCacheProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<BuildRepository> buildRepositoryProvider) {
    return new ConversationInboxViewModel_Factory(useCasesProvider, webViewCacheProvider, userRepositoryProvider, buildRepositoryProvider);
  }

  /**
   * The parameter order must match the ViewModel constructor. All four types differ, so a mismatch
   * fails to compile rather than passing a value to the wrong parameter.
   */
  public static ConversationInboxViewModel newInstance(ConversationInboxUseCases useCases,
      WebViewCache webViewCache, UserRepository userRepository, BuildRepository buildRepository) {
    return new ConversationInboxViewModel(useCases, webViewCache, userRepository, buildRepository);
  }
}
