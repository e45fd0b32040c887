/*
 * Builds TermsAndConditionsViewModel instances that need a URL supplied by the caller as well as
 * two injected repositories. The URL is not part of the dependency graph, so this class does not
 * implement Dagger's Factory. Instead TermsAndConditionsViewModel_Factory_Impl calls get(url),
 * which resolves both providers and passes the results to the constructor along with the URL.
 */
package com.alvoria.alvoria.screens.terms;

import com.alvoria.alvoria_user_domain.repository.UserRepository;
import com.alvoria.user_domain.repository.LoggedInUserRepository;

import javax.inject.Provider;

public final class TermsAndConditionsViewModel_Factory {
  /**
   * Despite its name, this field supplies a LoggedInUserRepository. The UserRepository comes from
   * alvoriaUserRepositoryProvider.
   */
  private final Provider<LoggedInUserRepository> userRepositoryProvider;

  private final Provider<UserRepository> alvoriaUserRepositoryProvider;

  public TermsAndConditionsViewModel_Factory(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserRepository> alvoriaUserRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.alvoriaUserRepositoryProvider = alvoriaUserRepositoryProvider;
  }

  /**
   * Each call resolves both providers and builds a new view model. The url is passed through
   * unchecked, so a null url reaches the constructor as is.
   */
  public TermsAndConditionsViewModel get(String url) {
    return newInstance(userRepositoryProvider.get(), alvoriaUserRepositoryProvider.get(), url);
  }

  public static TermsAndConditionsViewModel_Factory create(
      Provider<LoggedInUserRepository> userRepositoryProvider,
      Provider<UserRepository> alvoriaUserRepositoryProvider) {
    return new TermsAndConditionsViewModel_Factory(userRepositoryProvider, alvoriaUserRepositoryProvider);
  }

  /**
   * Arguments follow the constructor order: logged-in user repository, user repository, then url.
   */
  public static TermsAndConditionsViewModel newInstance(LoggedInUserRepository userRepository,
      UserRepository alvoriaUserRepository, String url) {
    return new TermsAndConditionsViewModel(userRepository, alvoriaUserRepository, url);
  }
}
