/*
 * Declares one method that takes a CloudMessagingService for implementers to inject into.
 */
package org.valnoria.gliv.service;

public interface CloudMessagingService_GeneratedInjector {
  void injectCloudMessagingService(CloudMessagingService cloudMessagingService);
}
