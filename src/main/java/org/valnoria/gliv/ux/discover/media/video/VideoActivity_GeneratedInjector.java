/*
 * Lets a component fill the injected fields of a VideoActivity.
 */
package org.valnoria.gliv.ux.discover.media.video;

public interface VideoActivity_GeneratedInjector {
  void injectVideoActivity(VideoActivity videoActivity);
}
