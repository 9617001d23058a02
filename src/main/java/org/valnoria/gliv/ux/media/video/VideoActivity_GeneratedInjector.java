package org.valnoria.gliv.ux.media.video;

/**
 * The activity component is cast to this type to inject VideoActivity.
 */
public interface VideoActivity_GeneratedInjector {
  void injectVideoActivity(VideoActivity videoActivity);
}
