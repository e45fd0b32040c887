/*
 * Builds ScribeViewModel instances for Dagger from four stored providers. Each get() reads every
 * provider once and forwards the values through newInstance to the constructor. create assembles a
 * reusable factory, while newInstance builds the ViewModel from ready values. Unlike the inbox
 * factory, the build repository comes before the user repository here, matching this ViewModel's
 * own constructor.
 */
package com.alvoria.alvoria_web_presentation.scribe;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.alvoria_web_domain.use_cases.ScribeUseCases;
import com.alvoria.core_domain.domain.repository.BuildRepository;
import com.alvoria.core_ui.util.WebViewCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScribeViewModel_Factory implements Factory<ScribeViewModel> {
  private final Provider<ScribeUseCases> useCasesProvider;

  private final Provider<WebViewCache> webViewCacheProvider;

  private final Provider<BuildRepository> buildRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ScribeViewModel_Factory(Provider<ScribeUseCases> useCasesProvider,
      Provider<WebViewCache> webViewCacheProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.useCasesProvider = useCasesProvider;
    this.webViewCacheProvider = webViewCacheProvider;
    this.buildRepositoryProvider = buildRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ScribeViewModel get() {
    // The providers are read in the order use cases, web view cache, build repository, user
    // repository on every call, so each get() produces a new ViewModel.
    return newInstance(useCasesProvider.get(), webViewCacheProvider.get(), buildRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ScribeViewModel_Factory create(Provider<ScribeUseCases> useCasesProvider,
      Provider<WebViewCache> webViewCacheProvider,
      Provider<BuildRepository> buildRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ScribeViewModel_Factory(useCasesProvider, webViewCacheProvider, buildRepositoryProvider, userRepositoryProvider);
  }

  /**
   * These parameters follow ScribeViewModel's constructor order. Because all four types differ,
   * reordering them without changing the constructor fails to compile.
   */
  public static ScribeViewModel newInstance(ScribeUseCases useCases, WebViewCache webViewCache,
      BuildRepository buildRepository, UserRepository userRepository) {
    return new ScribeViewModel(useCases, webViewCache, buildRepository, userRepository);
  }
}
