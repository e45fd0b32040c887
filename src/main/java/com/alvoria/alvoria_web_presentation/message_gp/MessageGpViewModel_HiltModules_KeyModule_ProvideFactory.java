/*
 * Supplies the MessageGpViewModel key-set marker as a Dagger factory. It delegates to
 * KeyModule.provide and returns one shared, stateless instance from create.
 */
package com.alvoria.alvoria_web_presentation.message_gp;

import dagger.internal.Factory;

public final class MessageGpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageGpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageGpViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating INSTANCE until create() first runs, and class initialization
   * keeps that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final MessageGpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageGpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
