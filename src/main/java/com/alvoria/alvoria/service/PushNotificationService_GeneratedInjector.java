/*
 * Declares the method a component implements to inject dependencies into an already created
 * PushNotificationService.
 */
package com.alvoria.alvoria.service;

public interface PushNotificationService_GeneratedInjector {
  void injectPushNotificationService(PushNotificationService pushNotificationService);
}
