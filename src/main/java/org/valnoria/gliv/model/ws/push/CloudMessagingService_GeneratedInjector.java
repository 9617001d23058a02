/*
 * Declares the hook through which a CloudMessagingService receives its injected fields.
 */
package org.valnoria.gliv.model.ws.push;

public interface CloudMessagingService_GeneratedInjector {
  void injectCloudMessagingService(CloudMessagingService cloudMessagingService);

}
