/*
 * Declares the single method through which a MediaService receives its injected dependencies.
 */
package org.valnoria.gliv.mgr.media;

public interface MediaService_GeneratedInjector {
  void injectMediaService(MediaService mediaService);
}
