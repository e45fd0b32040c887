/*
 * Supplies the shared WebViewCache from CoreUiModule.INSTANCE through a Dagger Factory that needs
 * no dependencies, so one lazily created factory instance is handed to every caller of create().
 */
package com.alvoria.core_ui.di;

import com.alvoria.core_ui.util.WebViewCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreUiModule_ProvidesWebViewCacheFactory implements Factory<WebViewCache> {
  @Override
  public WebViewCache get() {
    return providesWebViewCache();
  }

  public static CoreUiModule_ProvidesWebViewCacheFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebViewCache providesWebViewCache() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(CoreUiModule.INSTANCE.providesWebViewCache());
  }

  private static final class InstanceHolder {
    private static final CoreUiModule_ProvidesWebViewCacheFactory INSTANCE = new CoreUiModule_ProvidesWebViewCacheFactory();
  }
}
