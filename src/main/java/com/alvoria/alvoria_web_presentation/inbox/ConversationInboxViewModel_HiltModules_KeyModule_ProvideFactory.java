/*
 * Supplies the key-set marker for ConversationInboxViewModel as a Dagger factory. get() boxes the
 * boolean that KeyModule.provide returns, and every caller shares one stateless instance.
 */
package com.alvoria.alvoria_web_presentation.inbox;

import dagger.internal.Factory;

public final class ConversationInboxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConversationInboxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConversationInboxViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * With the holder idiom, INSTANCE is created on the first create() call, and JVM class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ConversationInboxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationInboxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
