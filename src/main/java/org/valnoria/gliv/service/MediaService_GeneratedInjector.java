/*
 * Declares a single entry point for injecting an existing MediaService.
 */
package org.valnoria.gliv.service;

public interface MediaService_GeneratedInjector {
  void injectMediaService(MediaService mediaService);
}
