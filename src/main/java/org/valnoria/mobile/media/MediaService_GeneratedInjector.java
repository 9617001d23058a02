/*
 * Declares one method that injects into a given MediaService, which Hilt_MediaService calls from
 * onCreate.
 */
package org.valnoria.mobile.media;

public interface MediaService_GeneratedInjector {
  void injectMediaService(MediaService mediaService);
}
